/*
 * Robolectric tests of the feed polling. A boot broadcast must arm the half-day alarm, and its
 * firing must start DataDownloadService on the feed address. Downloads of generated feed files
 * must post notification 1, or post nothing. Feeds and a small PNG are written to a temporary
 * folder and passed as file: URLs, so no network is used. download() waits for the serial
 * AsyncTask executor and then the main looper, so the assertions see the finished work.
 */
package com.brateno.compass.yamaha.motocross.lwp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import android.app.AlarmManager;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Looper;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowNotificationManager;

/**
 * Feed polling and the notification it posts, started through the alarm, the receivers and the
 * service as Android starts them.
 */
@RunWith(RobolectricTestRunner.class)
public class FeedTest {
	@Rule
	public TemporaryFolder folder = new TemporaryFolder();

	private final Application app = RuntimeEnvironment.getApplication();
	private final NotificationManager manager = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
	/**
	 * The shadows expose the posted notifications and the scheduled alarms for the assertions.
	 */
	private final ShadowNotificationManager notifications = shadowOf(manager);
	private final ShadowAlarmManager alarms = shadowOf((AlarmManager) app.getSystemService(Context.ALARM_SERVICE));

	/** Writes a feed with the given elements (name, text, ...) and returns its file: URL. */
	private String feed(String... elements) throws IOException {
		StringBuilder xml = new StringBuilder("<item>");
		// elements must hold name and text pairs; an odd count throws
		// ArrayIndexOutOfBoundsException at elements[i + 1].
		for (int i = 0; i < elements.length; i += 2) {
			xml.append('<').append(elements[i]).append('>').append(elements[i + 1]).append("</").append(elements[i]).append('>');
		}
		// Each call makes a new, uniquely named file, so several feeds in one test do not clash.
		File file = folder.newFile();
		Files.write(file.toPath(), xml.append("</item>").toString().getBytes(StandardCharsets.UTF_8));
		return file.toURI().toString();
	}

	private String image() throws IOException {
		// The name is fixed, so a second call in the same test makes newFile throw.
		File file = folder.newFile("image.png");
		try (FileOutputStream out = new FileOutputStream(file)) {
			// A blank 4x4 PNG is enough for the decoder to return a bitmap.
			Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
		}
		return file.toURI().toString();
	}

	/** Starts the service on the feed and waits for its download task to finish. */
	static void download(String feedUrl) throws InterruptedException {
		// The intent data carries the feed address, and startCommand runs onStartCommand with
		// flags 0 and start id 1.
		Robolectric.buildService(DataDownloadService.class, new Intent().setData(Uri.parse(feedUrl))).create().startCommand(0, 1);
		CountDownLatch done = new CountDownLatch(1);
		// The serial executor runs one task after another, so the latch opens only after every
		// task queued before it has finished.
		AsyncTask.SERIAL_EXECUTOR.execute(done::countDown);
		// The await result is ignored; after ten seconds the method simply returns, and the later
		// asserts fail instead.
		done.await(10, TimeUnit.SECONDS);
		// Runs what the task posted back to the main looper, such as its onPostExecute.
		shadowOf(Looper.getMainLooper()).idle();
	}

	@Test
	public void alarmStartsTheDownloadOfTheFeed() {
		// The boot broadcast must reach the app's receiver, which then has to schedule the alarm.
		app.sendBroadcast(new Intent(Intent.ACTION_BOOT_COMPLETED));
		shadowOf(Looper.getMainLooper()).idle();
		ShadowAlarmManager.ScheduledAlarm alarm = alarms.peekNextScheduledAlarm();
		assertEquals(AlarmManager.INTERVAL_HALF_DAY, alarm.interval);
		// Firing sends the pending broadcast to AlarmReceiver, which must start the service with
		// the default feed address.
		alarms.fireAlarm(alarm);
		shadowOf(Looper.getMainLooper()).idle();
		Intent started = shadowOf(app).getNextStartedService();
		assertEquals(DataDownloadService.class.getName(), started.getComponent().getClassName());
		assertEquals("https://www.feed-host.example/data/data.xml", started.getDataString());
	}

	@Test
	public void imageItemPostsOneNotification() throws Exception {
		download(feed("id", "1", "type", "Image", "ticker", "New wallpaper", "title", "Title", "text", "Body",
				"url", "market://details?id=x", "image", image()));
		Notification notification = notifications.getNotification(1);
		assertEquals("New wallpaper", notification.tickerText.toString());
		assertEquals("Title", notification.extras.getCharSequence(Notification.EXTRA_TITLE).toString());
		assertEquals("Body", notification.extras.getCharSequence(Notification.EXTRA_TEXT).toString());
		// Tapping the notification has to open the item's url.
		assertEquals("market://details?id=x", shadowOf(notification.contentIntent).getSavedIntent().getDataString());
		assertEquals(Color.RED, notification.ledARGB);
		// A content view is set when the item has an image.
		assertNotNull(notification.contentView);
	}

	@Test
	public void seenOtherTypeAndIncompleteItemsPostNothing() throws Exception {
		// Indexes 1 and 3 hold the id and type values, which are changed below.
		String[] item = { "id", "2", "type", "text", "ticker", "t", "title", "t", "text", "t", "url", "http://a.example" };
		download(feed(item));
		assertEquals(0, notifications.size());
		// the id of the item of another type was stored: the same id as an image posts nothing
		item[3] = "image";
		download(feed(item));
		assertEquals(0, notifications.size());
		// no url: incomplete
		download(feed("id", "3", "type", "image", "ticker", "t", "title", "t", "text", "t"));
		assertEquals(0, notifications.size());
		// a new id without an image: no LED
		item[1] = "4";
		download(feed(item));
		assertEquals(0, notifications.getNotification(1).ledARGB);
		// After the cancel, the same id downloaded again posts nothing, because it is now stored
		// as seen.
		manager.cancelAll();
		download(feed(item));
		assertNull(notifications.getNotification(1));
	}
}
