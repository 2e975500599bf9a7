package com.obvalia.baselogic.fragment;

/**
 * A host that opens pages inside itself through its FragmentNavigator.
 */
public interface FragmentTransactorOwner {
    FragmentNavigator getFragmentTransactor();
}
