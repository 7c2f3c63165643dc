/*
 * Supplies a Material bottom sheet dialog whose content comes from the bottom_sheet layout.
 * newInstance only builds an empty instance, and onCreateView returns the inflated view without
 * wiring any of its children.
 */
package fenretia.in.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import fenretia.in.R;

public class BottomSheetFragment extends BottomSheetDialogFragment {

    public static BottomSheetFragment newInstance() {
        return new BottomSheetFragment();
    }

    TextView tv_btn_add_photo_camera;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Passing false leaves attaching to the fragment machinery, which adds the returned view
        // itself.
        View v =inflater.inflate(R.layout.bottom_sheet, container, false);


        return v;
    }
}
