// Stand-in for the support library's fragment (a.b.h.a.h), built on android.app.Fragment.
package a.b.h.a;

import android.app.Fragment;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public class h extends Fragment {
    /** The arguments that d(Bundle) set. */
    public Bundle i;
    /** Set by v(), the fragment's pause. */
    public boolean I;

    /** Builds the fragment's view; the framework's onCreateView hands on to it. */
    public View a(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return null;
    }

    public final j e() {
        return (j) getActivity();
    }

    public final Context h() {
        return getActivity();
    }

    public void d(Bundle bundle) {
        setArguments(bundle);
        i = bundle;
    }

    public void v() {
        I = true;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return a(inflater, container, savedInstanceState);
    }

    @Override
    public void onPause() {
        super.onPause();
        v();
    }
}
