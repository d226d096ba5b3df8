/*
 * Checks both ways SearchSpinnerDialog hands back a choice through OnInputListener.selected(type,
 * name, id): to the target fragment when one is set, and otherwise to the hosting activity. Host
 * and Target each record the last choice as "type/name/id". The open helper builds the dialog with
 * its type and country_id arguments, shows it, and waits until its list has rows before returning
 * that list.
 */
package com.syleto.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.os.Bundle;
import android.widget.EditText;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.syleto.R;
import com.syleto.TestServer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SearchSpinnerDialogTest {

    public static class Host extends AppCompatActivity implements SearchSpinnerDialog.OnInputListener {
        String picked;

        @Override
        protected void onCreate(Bundle savedInstanceState) {
            setTheme(R.style.AppTheme);
            // setTheme comes before super.onCreate so that the activity, and the dialog it hosts,
            // are built with the app's theme.
            super.onCreate(savedInstanceState);
        }

        @Override
        public void selected(String type, String name, String id) {
            picked = type + "/" + name + "/" + id;
        }
    }

    public static class Target extends Fragment implements SearchSpinnerDialog.OnInputListener {
        String picked;

        @Override
        public void selected(String type, String name, String id) {
            picked = type + "/" + name + "/" + id;
        }
    }

    @Before
    public void startServer() throws Exception {
        TestServer.start();
    }

    private RecyclerView open(Host host, String type, String countryId, Fragment target) throws Exception {
        SearchSpinnerDialog dialog = new SearchSpinnerDialog();
        Bundle args = new Bundle();
        args.putString("type", type);
        args.putString("country_id", countryId);
        dialog.setArguments(args);
        // With a null target the dialog has no target fragment, so the country test exercises the
        // activity path. Request code 22 is never checked.
        dialog.setTargetFragment(target, 22);
        dialog.show(host.getSupportFragmentManager(), "");
        // getView is null until the dialog's view exists, so it is checked before the list is
        // searched. A non-zero child count shows that rows have been bound.
        TestServer.waitFor(() -> dialog.getView() != null && ((RecyclerView) dialog.getView().findViewById(R.id.recycleView)).getChildCount() > 0);
        return dialog.getView().findViewById(R.id.recycleView);
    }

    @Test
    public void searchedCountryGoesToTheActivity() throws Exception {
        Host host = Robolectric.buildActivity(Host.class).setup().get();
        RecyclerView list = open(host, "country", "", null);
        ((EditText) ((android.view.View) list.getParent()).findViewById(R.id.search_edt)).setText("kingdom");
        TestServer.waitFor(() -> list.getChildCount() == 1);

        list.getChildAt(0).performClick();

        // The expected id, 3, comes from the data TestServer serves for that country.
        assertEquals("country/United Kingdom/3", host.picked);
    }

    @Test
    public void stateGoesToTheTargetFragmentFirst() throws Exception {
        Host host = Robolectric.buildActivity(Host.class).setup().get();
        Target target = new Target();
        host.getSupportFragmentManager().beginTransaction().add(target, "target").commitNow();
        // country_id "2" asks for that country's states, and the served data gives exactly one, so
        // the adapter count is checked before the click.
        RecyclerView list = open(host, "state", "2", target);
        assertEquals(1, list.getAdapter().getItemCount());

        list.getChildAt(0).performClick();

        assertEquals("state/California/3", target.picked);
        // Host also implements the listener, so this null shows that the choice went only to the
        // target fragment.
        assertNull(host.picked);
    }
}
