/*
 * Maps layout resource ids to data-binding classes for one bound layout, item_network_state.
 * getLayoutId turns a view tag such as layout/item_network_state_0 into its resource id.
 * getDataBinder does the reverse: it turns a resource id into a NetworkItemBindingImpl after
 * checking that the root view's tag matches. The two static tables, INTERNAL_LAYOUT_ID_LOOKUP and
 * InnerLayoutIdLookup.sKeys, have to list the same layouts. collectDependencies adds the base
 * adapters mapper so its bindings can also be found.
 */
package fenretia.in;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import fenretia.in.databinding.NetworkItemBindingImpl;

public class DataBinderMapperImpl extends DataBinderMapper {

    private static final int LAYOUT_ITEMNETWORKSTATE = 1;
    /**
     * Maps a resource id to a local case number. SparseIntArray.get returns 0 for an unknown id,
     * so the case numbers start at 1 and the checks below test for a value greater than 0.
     */
    private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(1);
    private static class InnerLayoutIdLookup {
        static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(1);
        static {
            // The key is the exact tag string that getLayoutId receives and that the single-view
            // getDataBinder compares against.
            sKeys.put("layout/item_network_state_0", R.layout.item_network_state);
        }
    }
    static {
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_network_state, LAYOUT_ITEMNETWORKSTATE);
    }
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
        if(localizedLayoutId > 0) {
            final Object tag = view.getTag();
            // The root tag is what tells the layout variant apart, so an untagged view fails at
            // once instead of being bound.
            if(tag == null) {
                throw new RuntimeException("view must have a tag");
            }
            switch(localizedLayoutId) {
                case  LAYOUT_ITEMNETWORKSTATE: {
                    // The _0 suffix names the variant. Any other tag on this layout throws rather
                    // than being bound to the wrong class.
                    if ("layout/item_network_state_0".equals(tag)) {
                        return new NetworkItemBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for item_network_state is invalid. Received: " + tag);
                }
            }
        }
        return null;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        // A null or empty array returns null before views[0] is read.
        if(views == null || views.length == 0) {
            return null;
        }
        int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
        if(localizedLayoutId > 0) {
            final Object tag = views[0].getTag();
            if(tag == null) {
                throw new RuntimeException("view must have a tag");
            }
            // No multi-root layouts are registered, so once the tag check passes this falls
            // through and returns null.
            switch(localizedLayoutId) {
            }
        }
        return null;
    }

    @Override
    public int getLayoutId(String tag) {
        if (tag == null) {
            return 0;
        }
        final Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
        // An unknown tag gives 0, the same not-found value that the resource-id lookup uses.
        return tmpVal == null ? 0 : tmpVal;
    }

    @Override
    public String convertBrIdToString(int localId) {
        // Only id 0 is mapped, to "_all"; SparseArray.get returns null for every other id.
        String tmpVal = InnerBrLookup.sKeys.get(localId);
        return tmpVal;
    }

    @Override
    public List<DataBinderMapper> collectDependencies() {
        ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
        // Dependent mappers are searched as well, so bindings from the base adapters library also
        // resolve.
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        return result;
    }

    private static class InnerBrLookup {
        static final SparseArray<String> sKeys = new SparseArray<String>(1);
        static {
            sKeys.put(0, "_all");
        }
    }
}
