/*
 * Holds the views of fragment_driver_list_ninja. It has the same three required children, under
 * the same ids (driverlist, driverlistcoordinator, swipeContinerDriver), as the plain driver list
 * binding, but inflates its own layout resource. inflate builds the tree and passes it to bind.
 * bind looks each child up once, fails on the first id it cannot find, and otherwise returns an
 * object that keeps the root and the children for as long as that tree is used.
 */
package com.talvenix.axestrack.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.talvenix.axestrack.R;

public final class FragmentDriverListNinjaBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final RecyclerView driverlist;

    @NonNull
    public final CoordinatorLayout driverlistcoordinator;

    @NonNull
    public final SwipeRefreshLayout swipeContinerDriver;

    /**
     * The constructor is private, so instances come only from bind, which has already checked
     * every argument for null.
     */
    private FragmentDriverListNinjaBinding(@NonNull LinearLayout rootView,
            @NonNull RecyclerView driverlist,
            @NonNull CoordinatorLayout driverlistcoordinator,
            @NonNull SwipeRefreshLayout swipeContinerDriver) {
        this.rootView = rootView;
        this.driverlist = driverlist;
        this.driverlistcoordinator = driverlistcoordinator;
        this.swipeContinerDriver = swipeContinerDriver;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent, so the root's layout params from the XML are not resolved against
     * any container.
     */
    @NonNull
    public static FragmentDriverListNinjaBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Passing the parent with attachToParent false lets its layout params apply; the root is added
     * with addView only when attachToParent is true, which then needs a non-null parent.
     */
    @NonNull
    public static FragmentDriverListNinjaBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_driver_list_ninja, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentDriverListNinjaBinding bind(@NonNull View rootView) {
        // Breaks out with the id of the first required view that is missing.
        int id;
        // The lookups run in declaration order and stop at the first failure: if driverlist and
        // driverlistcoordinator are found but swipeContinerDriver is not, id is set to
        // R.id.swipeContinerDriver and the code jumps past the return.
        missingId: {
            RecyclerView driverlist = rootView.findViewById(R.id.driverlist);
            if (driverlist == null) {
                id = R.id.driverlist;
                break missingId;
            }

            CoordinatorLayout driverlistcoordinator =
                    rootView.findViewById(R.id.driverlistcoordinator);
            if (driverlistcoordinator == null) {
                id = R.id.driverlistcoordinator;
                break missingId;
            }

            SwipeRefreshLayout swipeContinerDriver =
                    rootView.findViewById(R.id.swipeContinerDriver);
            if (swipeContinerDriver == null) {
                id = R.id.swipeContinerDriver;
                break missingId;
            }

            // Reached only when all three lookups succeeded; the cast needs the root to be a
            // LinearLayout.
            return new FragmentDriverListNinjaBinding((LinearLayout) rootView, driverlist,
                    driverlistcoordinator, swipeContinerDriver);
        }
        // The resource name of the missing id, such as the full name for swipeContinerDriver, goes
        // into the exception text.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
