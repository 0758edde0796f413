// Stand-in for the Android support library's fragment base, android.support.v4.b.i, as this app's
// code calls it: an android.app.Fragment whose framework calls reach the library's short names.
package android.support.v4.b;

import android.app.Activity;
import android.app.Fragment;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

/**
 * This extends the framework's android.app.Fragment, so it lives in the activity's framework
 * fragment manager, unlike the support library's fragment, which is a separate class with its own
 * manager. The lifecycle overrides are final, so subclasses override the short names.
 */
public class i extends Fragment {

    /** The activity. */
    public final Activity b() {
        return getActivity();
    }

    /** Starts an activity. */
    public void a(Intent intent) {
        startActivity(intent);
    }

    /** Registers the view for a context menu. */
    public void a(View view) {
        registerForContextMenu(view);
    }

    @Override
    public final void onAttach(Activity activity) {
        a(activity);
    }

    public void a(Activity activity) {
        super.onAttach(activity);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        c(savedInstanceState);
    }

    public void c(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return a(inflater, container, savedInstanceState);
    }

    public View a(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public final void onStart() {
        h();
    }

    public void h() {
        super.onStart();
    }

    @Override
    public final void onResume() {
        i();
    }

    public void i() {
        super.onResume();
    }

    @Override
    public final void onPause() {
        j();
    }

    public void j() {
        super.onPause();
    }

    @Override
    public final void onStop() {
        k();
    }

    public void k() {
        super.onStop();
    }

    @Override
    public final void onDestroy() {
        m();
    }

    public void m() {
        super.onDestroy();
    }

    @Override
    public final void onDetach() {
        o();
    }

    public void o() {
        super.onDetach();
    }

    @Override
    public final boolean onContextItemSelected(MenuItem item) {
        return b(item);
    }

    public boolean b(MenuItem item) {
        return super.onContextItemSelected(item);
    }
}
