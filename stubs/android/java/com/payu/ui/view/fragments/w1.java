// Stand-in for com.payu.ui.view.fragments.w1 of the PayU CheckoutPro SDK (not served by any package
// registry; the name is the SDK's own): the fragment whose errors k2 shows. Only getActivity() is
// used.
package com.payu.ui.view.fragments;

import androidx.fragment.app.Fragment;

public class w1 extends Fragment {
}
