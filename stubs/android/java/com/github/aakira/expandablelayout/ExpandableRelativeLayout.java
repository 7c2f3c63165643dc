// Stand-in for com.github.aakira.expandablelayout.ExpandableRelativeLayout of the ExpandableLayout
// library (not served by any package registry), with only the member the app calls: toggle()
// shows a collapsed (GONE) layout and hides an expanded one, without the animation.
package com.github.aakira.expandablelayout;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

public class ExpandableRelativeLayout extends RelativeLayout {

    public ExpandableRelativeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void toggle() {
        setVisibility(getVisibility() == VISIBLE ? GONE : VISIBLE);
    }
}
