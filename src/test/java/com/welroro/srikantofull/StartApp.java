package com.welroro.srikantofull;

import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The app's start on Robolectric, the host that stands in for the phone: launches MainActivity
 * and prints the title bar and every row; with -Dchapter=N it taps row N and prints the chapter.
 * Run it with: mvn -q test -Dtest=StartApp [-Dchapter=N]
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

	@Test
	public void start() {
		AppHost host = new AppHost();
		MainActivity main = host.launch().get();
		System.out.println(((TextView) main.findViewById(R.id.title_bar)).getText());
		ListView list = (ListView) main.findViewById(R.id.listview);
		for (int i = 0; i < list.getAdapter().getCount(); i++) {
			System.out.println((i + 1) + ". " + AppHost.rowText(list, i));
		}
		String chapter = System.getProperty("chapter");
		if (chapter != null) {
			PoemActivity poem = host.tapRow(main, Integer.parseInt(chapter) - 1);
			host.finishLoading();
			System.out.println();
			System.out.println(((TextView) poem.findViewById(R.id.title_bar)).getText());
			System.out.println(((TextView) poem.findViewById(R.id.poem)).getText());
		}
	}
}
