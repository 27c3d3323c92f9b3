package app.ui.scroll;

import android.widget.ListView;

/**
 * The AutoScrollHelper for a ListView: scrolls the list while a touch is held near its top or
 * bottom edge.
 */
public class ListAutoScrollHelper extends AutoScrollHelper {
	public final ListView listView;

	public ListAutoScrollHelper(ListView listView) {
		super(listView);
		this.listView = listView;
	}
}
