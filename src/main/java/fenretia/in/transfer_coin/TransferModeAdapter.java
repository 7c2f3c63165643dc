/*
 * Spinner-style adapter that always reports ten rows, each labelled "Test " plus its position.
 * getItem gives null and every id is 0.
 */
package fenretia.in.transfer_coin;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import fenretia.in.R;

public class TransferModeAdapter extends BaseAdapter {
  private Context context;

  public TransferModeAdapter(Context context) {
    this.context = context;
  }

  @Override
  public int getCount() {
    return 10;
  }

  @Override
  public Object getItem(int i) {
    return null;
  }

  @Override
  public long getItemId(int i) {
    return 0;
  }

  @Override
  public View getView(int position, View view, ViewGroup viewGroup) {
    // A recycled view is reused; only a null one is inflated. The label is rewritten either way.
    if (view == null) {
      LayoutInflater layoutInflater =
          (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
      view = layoutInflater.inflate(R.layout.item_spinner_tranfer_mode, null);
    }
    TextView tvTransferMode = (TextView) view.findViewById(R.id.tv_transfer_mode);
    tvTransferMode.setText("Test "+ position);
    return view;
  }
}
