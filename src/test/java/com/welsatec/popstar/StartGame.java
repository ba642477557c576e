package com.welsatec.popstar;

import android.view.View;
import android.view.ViewGroup;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

// The start, as Android does it: launch GameActivity (create, start, resume) and print what it shows.
// Run it with: mvn -B -q test -Dtest=StartGame
@RunWith(RobolectricTestRunner.class)
public class StartGame {

	@Test
	public void start() {
		GameActivity activity = Robolectric.buildActivity(GameActivity.class)
				.create().start().resume().visible().get();
		System.out.println("GameActivity created, started and resumed; it shows:");
		print(activity.findViewById(android.R.id.content), "");
	}

	private static void print(View view, String indent) {
		System.out.println(indent + view.getClass().getName() + " " + view.getWidth() + "x" + view.getHeight());
		if (view instanceof ViewGroup) {
			ViewGroup group = (ViewGroup) view;
			for (int i = 0; i < group.getChildCount(); i++) {
				print(group.getChildAt(i), indent + "  ");
			}
		}
	}
}
