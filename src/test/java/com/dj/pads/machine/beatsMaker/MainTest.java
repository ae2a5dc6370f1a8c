/*
 * Drives the Main activity under Robolectric and checks it through its views, its shadows and the
 * intents it starts. setUp builds a fresh activity for each test and collects every MediaPlayer
 * the activity creates into players, in creation order, so a test finds a pad's player by the
 * order in which pads were clicked. No permission is granted at the start; tests call grant before
 * the click that needs one. Recording tests read Main's private recorder field by reflection.
 * Records tests first write files into the Beat Pads folder on external storage, then open the
 * dialog that lists them.
 */
package com.dj.pads.machine.beatsMaker;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.media.MediaPlayer;
import android.media.MediaRecorder;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowMediaPlayer.MediaInfo;
import org.robolectric.shadows.ShadowMediaRecorder;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.regex.Pattern;

@RunWith(RobolectricTestRunner.class)
public class MainTest {

	/**
	 * Raw resource names in pad order: entry n-1 is the sound that pad toggleButtonn loads, e.g.
	 * pad 5 plays bass and pad 9 plays chords1.
	 */
	private static final String[] SOUNDS = { "bass1", "bass2", "bass3", "bass4", "bass", "chords2", "chords3",
			"chords4", "chords1", "davul", "drums1", "drums2", "drums3", "drums4", "g1", "g2", "g3", "g4", "g5", "grow",
			"lead1", "lead2", "lead3", "lead4", "loop", "perc1", "perc2", "perc3", "perc4", "synt" };

	/**
	 * Index k holds the (k+1)th player created, which matches a pad only while each click creates
	 * exactly one player.
	 */
	private final List<MediaPlayer> players = new ArrayList<MediaPlayer>();

	private ActivityController<Main> controller;

	private Main main;

	/**
	 * Recordings are written to this folder and the records dialog reads it; setUp only names it
	 * and does not create it, so a test can check that it is absent.
	 */
	private File folder;

	@Before
	public void setUp() {
		// The device's part: every raw sound is a playable source, and each player made is seen.
		ShadowMediaPlayer.setMediaInfoProvider(source -> new MediaInfo(1000, 0));
		ShadowMediaPlayer.setCreateListener((player, shadow) -> players.add(player));
		controller = Robolectric.buildActivity(Main.class).setup();
		main = controller.get();
		folder = new File(Environment.getExternalStorageDirectory(), "Beat Pads");
	}

	private void grant(String... permissions) {
		shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(permissions);
	}

	/**
	 * Idling after the click runs posted main-thread work, so toasts, dialogs and started intents
	 * exist before the test asserts.
	 */
	private void click(int id) {
		main.findViewById(id).performClick();
		shadowOf(Looper.getMainLooper()).idle();
	}

	/**
	 * Finds a pad by the resource name toggleButton1 to toggleButton30; an unknown name gives id
	 * 0, and findViewById then returns null.
	 */
	private View pad(int n) {
		return main.findViewById(main.getResources().getIdentifier("toggleButton" + n, "id", main.getPackageName()));
	}

	/**
	 * END means release() was called on the player; STARTED means it is playing.
	 */
	private ShadowMediaPlayer.State state(MediaPlayer player) {
		return ((ShadowMediaPlayer) Shadow.extract(player)).getState();
	}

	/**
	 * Reflection on the field named recorder; renaming it in Main makes this throw
	 * NoSuchFieldException, and a null field, as after a start without permissions, returns null
	 * here.
	 */
	private ShadowMediaRecorder recorder() throws Exception {
		Field field = Main.class.getDeclaredField("recorder");
		field.setAccessible(true);
		MediaRecorder recorder = (MediaRecorder) field.get(main);
		return recorder == null ? null : Shadow.extract(recorder);
	}

	@Test
	public void eachPadLoopsItsOwnSoundAndAllPlayAtOnce() {
		for (int n = 1; n <= 30; n++) {
			pad(n).performClick();
			MediaPlayer player = players.get(n - 1);
			int raw = main.getResources().getIdentifier(SOUNDS[n - 1], "raw", main.getPackageName());
			// The three-argument assertEquals takes the sound name as its failure message; the
			// check itself is that the player's source equals the android.resource URI of that raw
			// id.
			assertEquals(SOUNDS[n - 1], DataSource.toDataSource("android.resource://" + main.getPackageName() + "/" + raw),
					((ShadowMediaPlayer) Shadow.extract(player)).getDataSource());
			assertTrue(player.isLooping());
		}
		for (MediaPlayer player : players) {
			assertEquals(ShadowMediaPlayer.State.STARTED, state(player));
		}

		// A second click on pad 1 releases only pad 1's player, while pad 2's keeps playing, so
		// pads toggle independently.
		pad(1).performClick();
		assertEquals(ShadowMediaPlayer.State.END, state(players.get(0)));
		assertEquals(ShadowMediaPlayer.State.STARTED, state(players.get(1)));
	}

	@Test
	public void leavingTheScreenReleasesEveryPad() {
		// These pads create players 0 and 1, because players is indexed by creation order, not by
		// pad number.
		pad(2).performClick();
		pad(30).performClick();
		controller.pause();
		assertEquals(ShadowMediaPlayer.State.END, state(players.get(0)));
		assertEquals(ShadowMediaPlayer.State.END, state(players.get(1)));
	}

	@Test
	public void startWithoutPermissionsOnlyAsksAndStopReleasesNothing() throws Exception {
		click(R.id.btnStart);
		assertArrayEquals(new String[] { Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.RECORD_AUDIO },
				shadowOf(main).getLastRequestedPermission().requestedPermissions);
		assertNull(recorder());
		assertNull(ShadowToast.getLatestToast());
		assertFalse(folder.exists());

		click(R.id.btnStop);
		assertEquals("Stop Recording", ShadowToast.getTextOfLatestToast());
		assertTrue(main.findViewById(R.id.btnStart).isEnabled());
	}

	@Test
	public void recordsFromTheMicrophoneIntoTheAppFolderUntilStopped() throws Exception {
		grant(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.RECORD_AUDIO);
		click(R.id.btnStart);
		assertEquals("Start Recording", ShadowToast.getTextOfLatestToast());
		assertFalse(main.findViewById(R.id.btnStart).isEnabled());
		assertFalse(main.findViewById(R.id.btnFormat).isEnabled());
		assertTrue(main.findViewById(R.id.btnStop).isEnabled());

		ShadowMediaRecorder recorder = recorder();
		assertEquals(MediaRecorder.AudioSource.MIC, recorder.getAudioSource());
		assertEquals(MediaRecorder.OutputFormat.MPEG_4, recorder.getOutputFormat());
		assertEquals(MediaRecorder.AudioEncoder.AMR_NB, recorder.getAudioEncoder());
		assertEquals(ShadowMediaRecorder.STATE_RECORDING, recorder.getState());
		// The file name must be exactly 13 digits plus .mp3 inside the folder; Pattern.quote keeps
		// the space and any other character of the folder path literal.
		assertTrue(recorder.getOutputPath().matches(Pattern.quote(folder.getPath()) + "/\\d{13}\\.mp3"));
		assertTrue(folder.isDirectory());

		click(R.id.btnStop);
		assertEquals("Stop Recording", ShadowToast.getTextOfLatestToast());
		assertEquals(ShadowMediaRecorder.STATE_RELEASED, recorder.getState());
		assertTrue(main.findViewById(R.id.btnStart).isEnabled());
		assertTrue(main.findViewById(R.id.btnFormat).isEnabled());
		assertFalse(main.findViewById(R.id.btnStop).isEnabled());
	}

	@Test
	public void closingTheScreenWhileRecordingStopsAndReleasesTheRecorder() throws Exception {
		grant(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.RECORD_AUDIO);
		click(R.id.btnStart);
		ShadowMediaRecorder recorder = recorder();
		// Runs the lifecycle to destroy in order while recording; the recorder taken beforehand
		// must end up released.
		controller.pause().stop().destroy();
		assertEquals(ShadowMediaRecorder.STATE_RELEASED, recorder.getState());
	}

	@Test
	public void chosenFormatIsCheckedAndUsedByTheNextRecording() throws Exception {
		click(R.id.btnFormat);
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals(main.getString(R.string.choose_format_title), shadowOf(dialog).getTitle());
		assertArrayEquals(new CharSequence[] { "MPEG 4", "3GPP" }, shadowOf(dialog).getItems());
		assertEquals(0, dialog.getListView().getCheckedItemPosition());
		shadowOf(dialog).clickOnItem(1);
		assertFalse(dialog.isShowing());

		click(R.id.btnFormat);
		assertEquals(1, ShadowAlertDialog.getLatestAlertDialog().getListView().getCheckedItemPosition());

		grant(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.RECORD_AUDIO);
		click(R.id.btnStart);
		assertEquals(MediaRecorder.OutputFormat.THREE_GPP, recorder().getOutputFormat());
	}

	/**
	 * Each file's content is its own name in UTF-8, e.g. 1.mp3 holds 5 bytes, so a reader can tell
	 * which file it opened; mkdirs creates the folder when it is missing.
	 */
	private File record(String name) throws Exception {
		folder.mkdirs();
		File file = new File(folder, name);
		try (FileOutputStream out = new FileOutputStream(file)) {
			out.write(name.getBytes("UTF-8"));
		}
		return file;
	}

	private Dialog openRecords() {
		click(R.id.btnRecords);
		// Each click opens a new dialog, so the latest one is the one just shown.
		return ShadowDialog.getLatestDialog();
	}

	private RecyclerView rows(Dialog dialog) {
		return dialog.findViewById(R.id.recycler);
	}

	@Test
	public void recordsListShowsTheEmptyTextForAMissingOrEmptyFolder() {
		grant(Manifest.permission.READ_EXTERNAL_STORAGE);
		Dialog dialog = openRecords();
		assertTrue(dialog.isShowing());
		assertEquals(View.VISIBLE, dialog.findViewById(R.id.textView).getVisibility());
		assertEquals(0, rows(dialog).getAdapter().getItemCount());

		folder.mkdirs();
		dialog = openRecords();
		assertEquals(View.VISIBLE, dialog.findViewById(R.id.textView).getVisibility());
		assertEquals(0, rows(dialog).getAdapter().getItemCount());
	}

	@Test
	public void recordsListIsNotReadWithoutReadPermission() throws Exception {
		record("1.mp3");
		assertEquals(0, rows(openRecords()).getAdapter().getItemCount());
	}

	@Test
	public void recordsListShowsARowForEachFileOnceEvenWhenReopened() throws Exception {
		grant(Manifest.permission.READ_EXTERNAL_STORAGE);
		record("1.mp3");
		record("2.mp3");
		record("3.mp3");
		// The first open is there so that reopening can be checked: the second dialog must still
		// hold 3 rows, not 6. Names are sorted because the test does not fix the listing order.
		openRecords();
		Dialog dialog = openRecords();
		assertEquals(View.GONE, dialog.findViewById(R.id.textView).getVisibility());
		RecyclerView recycler = rows(dialog);
		assertEquals(3, recycler.getChildCount());
		List<String> names = new ArrayList<String>();
		for (int i = 0; i < 3; i++) {
			names.add(((TextView) recycler.getChildAt(i).findViewById(R.id.text)).getText().toString());
		}
		names.sort(null);
		assertEquals(Arrays.asList("1.mp3", "2.mp3", "3.mp3"), names);
	}

	@Test
	public void playOpensTheRecordingAsAudio() throws Exception {
		grant(Manifest.permission.READ_EXTERNAL_STORAGE);
		File file = record("1.mp3");
		rows(openRecords()).getChildAt(0).findViewById(R.id.play).performClick();
		Intent intent = shadowOf(main).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, intent.getAction());
		assertEquals(Uri.fromFile(file), intent.getData());
		assertEquals("audio/*", intent.getType());
	}

	@Test
	public void shareOffersTheRecordingAsAStreamThatCanBeOpened() throws Exception {
		grant(Manifest.permission.READ_EXTERNAL_STORAGE);
		record("1.mp3");
		rows(openRecords()).getChildAt(0).findViewById(R.id.share).performClick();
		Intent chooser = shadowOf(main).getNextStartedActivity();
		assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
		assertEquals("Beat Pads", chooser.getStringExtra(Intent.EXTRA_TITLE));
		Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals(Intent.ACTION_SEND, send.getAction());
		assertEquals("audio/mp3", send.getType());
		Uri stream = send.getParcelableExtra(Intent.EXTRA_STREAM);
		// The shared stream must open through the content resolver and yield the bytes that record
		// wrote.
		try (InputStream in = main.getContentResolver().openInputStream(stream)) {
			byte[] read = new byte[5];
			assertEquals(5, in.read(read));
			assertEquals("1.mp3", new String(read, "UTF-8"));
		}
	}

	@Test
	public void rateOpensTheStorePageOfThisPackage() {
		click(R.id.btnPuan);
		Intent intent = shadowOf(main).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, intent.getAction());
		assertEquals(Uri.parse("https://play.google.com/store/apps/details?id=com.dj.pads.machine.beatsMaker"),
				intent.getData());
	}

	@Test
	public void bannerIsHiddenWhenItsLoadFails() {
		// The banner's load posts onAdFailedToLoad to the main looper, so the banner is hidden
		// only after this idle delivers that failure.
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(View.GONE, main.findViewById(R.id.adView).getVisibility());
	}
}
