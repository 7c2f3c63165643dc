// Stand-in for com.payu.ui.R, the resource ids of the PayU CheckoutPro SDK (not served by any
// package registry), with only the ids the app's com/payu/ui/view/fragments files use. They point
// at framework resources so that they resolve at run time: a search icon, an info icon, and for
// the 8dp padding the framework's app icon size (no public framework dimension is 8dp).
package com.payu.ui;

public final class R {

    private R() {
    }

    public static final class drawable {
        public static final int payu_search_hint = android.R.drawable.ic_menu_search;
        public static final int payu_cards = android.R.drawable.ic_menu_info_details;
    }

    public static final class dimen {
        public static final int payu_dimen_8dp = android.R.dimen.app_icon_size;
    }
}
