package fenretia.in;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Scroll listener for paged lists. Only declared as a field type so far.
 */
public abstract class EndlessScrollListener extends RecyclerView.OnScrollListener {
}
