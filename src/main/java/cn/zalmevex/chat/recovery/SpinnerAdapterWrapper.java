package cn.zalmevex.chat.recovery;

import android.view.View;
import android.widget.AdapterView;
import androidx.appcompat.app.ActionBar;

/**
 * Passes a navigation spinner's item selection on to the action bar's navigation listener.
 */
public class SpinnerAdapterWrapper implements AdapterView.OnItemSelectedListener {
    public final ActionBar.OnNavigationListener listener;

    public SpinnerAdapterWrapper(ActionBar.OnNavigationListener listener) {
        this.listener = listener;
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        if (listener != null) {
            listener.onNavigationItemSelected(position, id);
        }
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {
    }
}
