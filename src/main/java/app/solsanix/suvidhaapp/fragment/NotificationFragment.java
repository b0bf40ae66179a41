/*
 * Empty fragment; the default onCreateView gives it no view.
 */
package app.solsanix.suvidhaapp.fragment;

import androidx.fragment.app.Fragment;

public class NotificationFragment extends Fragment {
}
