/*
 * Helpers for tests that talk to the local backend server. start writes the ad and version tables
 * and the ad image into the test's folder and runs the server on the port taken from
 * Constant.SERVER. waitFor polls a condition while pumping the main looper.
 */
package com.torrara.hm;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.torrara.hm.util.constants.Constant;

import java.io.File;
import java.io.IOException;
import java.net.URI;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.function.BooleanSupplier;

import backend.BackendServer;

/** Starts the backend stand-in on the app's server setting with a data folder of the test's own. */
public class TestBackend {

	public static BackendServer start(File folder, String ads, String versions) throws IOException {
		Files.writeString(new File(folder, "ads.tsv").toPath(), ads);
		Files.writeString(new File(folder, "versions.tsv").toPath(), versions);
		new File(folder, "images").mkdir();
		// The source path is relative, so tests must run from the project root.
		Files.copy(Paths.get("stubs/server/data/images/ad.png"), new File(folder, "images/ad.png").toPath());
		return BackendServer.start(folder, URI.create(Constant.SERVER).getPort());
	}

	/** Runs the main looper until the condition holds, for up to five seconds. */
	public static void waitFor(BooleanSupplier done) throws InterruptedException {
		// 200 rounds of 25 ms give the five seconds. Each round idles the looper so callbacks
		// posted from background threads can run.
		for (int i = 0; i < 200 && !done.getAsBoolean(); i++) {
			Thread.sleep(25);
			shadowOf(Looper.getMainLooper()).idle();
		}
		// Fails the test if the condition never became true.
		assertTrue(done.getAsBoolean());
	}
}
