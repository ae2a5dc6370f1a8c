/*
 * A single Android screen that works as a loop pad board, records from the microphone, and lists
 * saved recordings. Each of thirty toggle buttons owns one MediaPlayer field. Checking a toggle
 * creates a looping player for its raw sound, unchecking it stops and releases that player, and
 * onPause releases all thirty. The Start and Stop buttons drive one MediaRecorder that writes a
 * timestamped file into a folder named after the app on external storage. The Records dialog reads
 * that same folder back into a RecyclerView whose rows can play or share each file, and an
 * interstitial ad may be shown after the Format or Records dialog opens.
 */
package com.dj.pads.machine.beatsMaker;

import android.Manifest;
import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.media.MediaPlayer;
import android.media.MediaRecorder;
import android.media.MediaRecorder.OnErrorListener;
import android.media.MediaRecorder.OnInfoListener;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.StrictMode;
import android.support.v4.app.ActivityCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.CompoundButton;
import android.widget.CompoundButton.OnCheckedChangeListener;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.ToggleButton;

import com.dj.pads.machine.beatsMaker.model.Recordings;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;

/**
 * Activity state lives in fields shared by the inner and anonymous listener classes: the mp
 * players, recorder, currentFormat, arrayList and the open dialog's views. Listeners reach these
 * fields through Main.this, so each callback sees the values as they stand at click time.
 */
@SuppressLint("NewApi")
@TargetApi(Build.VERSION_CODES.CUPCAKE)
public class Main extends Activity {
	/**
	 * Created in onCreate, cleared and refilled by getFromSdcard, and handed by reference to each
	 * new ItemsAdapter, so the adapter shows whatever the last folder scan found.
	 */
	private ArrayList<Recordings> arrayList;

	private ItemsAdapter mAdapter;
	/**
	 * One player per toggle: toggleN drives mpN. A field is null while its toggle is off, and the
	 * matching stopPlayingN sets it back to null after releasing it, which keeps the stop methods
	 * safe to call again.
	 */
	private MediaPlayer mp4, mp3, mp2, mp1, mp5, mp6, mp7, mp8, mp9, mp10, mp11, mp12, mp13, mp14, mp15, mp16, mp17, mp18,
			mp19, mp20, mp21, mp22, mp23, mp24, mp25, mp26, mp27, mp28, mp29, mp30;
	private Bundle savedInstanceState;

	private static final String AUDIO_RECORDER_FILE_EXT_MP4 = ".mp3";
	private static final String AUDIO_RECORDER_FILE_EXT_3GP = ".mp3";
	/**
	 * Folder name under external storage, set from the app name string in onCreate. getFilename
	 * reads it, so no recording can be named before onCreate has run.
	 */
	private static String AUDIO_RECORDER_FOLDER;
	/**
	 * One click handler for the four recording-panel buttons, told apart by view id;
	 * setButtonHandlers attaches it to each of them.
	 */
	private OnClickListener btnClick = new OnClickListener() {
		@Override
		public void onClick(View v) {
			switch (v.getId()) {
			case R.id.btnStart: {
				// Both the storage write and the microphone permission are required. When either
				// is missing, this press only asks for them and nothing is recorded.
				if (!hasPermissions(Main.this, PERMISSIONS)) {
					ActivityCompat.requestPermissions(Main.this, PERMISSIONS, PERMISSION_ALL);
				} else {
					Toast.makeText(Main.this, "Start Recording", Toast.LENGTH_SHORT).show();
					// The buttons switch to the recording state before the recorder starts. If
					// startRecording fails, it switches them back itself.
					enableButtons(true);
					startRecording();
				}
				break;
			}
			case R.id.btnStop: {
				// A press with no active recorder is harmless, because stopRecording checks for
				// null before touching it.
				Toast.makeText(Main.this, "Stop Recording", Toast.LENGTH_SHORT).show();
				enableButtons(false);
				stopRecording();
				break;
			}
			case R.id.btnFormat: {
				// The dialog opens first, and the interstitial is shown over it only if it has
				// already loaded. An ad that is still loading is skipped for this press rather
				// than waited for.
				displayFormatDialog();
				if (mInterstitialAd != null && mInterstitialAd.isLoaded()) {
					mInterstitialAd.show();
				}
				break;
			}
			case R.id.btnRecords: {
				displayRecordDialog();
				if (mInterstitialAd != null && mInterstitialAd.isLoaded()) {
					mInterstitialAd.show();
				}
				break;
			}
			}
		}
	};
	/**
	 * Points at a view inside the most recent Records dialog and is reassigned each time that
	 * dialog opens; getFromSdcard sets its visibility.
	 */
	private TextView noRecordsText;
	private File[] listFile;
	private RecyclerView recyclerView;


	/**
	 * Index into both file_exts and output_formats, set from the row chosen in the format dialog:
	 * 0 for the first item and 1 for the second.
	 */
	private int currentFormat = 0;
	/**
	 * Both recorder listeners only report through a toast carrying the raw what and extra codes.
	 * Neither one stops the recorder or resets the buttons.
	 */
	private OnErrorListener errorListener = new OnErrorListener() {
		public void onError(MediaRecorder mr, int what, int extra) {
			Toast.makeText(Main.this, "Error: " + what + ", " + extra, Toast.LENGTH_SHORT).show();
		}
	};
	/**
	 * Entries line up with output_formats by index, so currentFormat picks the file suffix and the
	 * container together.
	 */
	private String[] file_exts = { AUDIO_RECORDER_FILE_EXT_MP4, AUDIO_RECORDER_FILE_EXT_3GP };
	private OnInfoListener infoListener = new OnInfoListener() {
		public void onInfo(MediaRecorder mr, int what, int extra) {
			Toast.makeText(Main.this, "Warning: " + what + ", " + extra, Toast.LENGTH_SHORT).show();
		}
	};
	/**
	 * Separate from mInterstitialAd; this field is assigned only by Kazanc.
	 */
	private InterstitialAd interstitialAd;

	/**
	 * Each listener field is assigned in onCreate and passed to exactly one toggle there.
	 */
	private CompoundButton.OnCheckedChangeListener g4Listener;

	private CompoundButton.OnCheckedChangeListener perc2Listener;

	private CompoundButton.OnCheckedChangeListener drums2Listener;

	private CompoundButton.OnCheckedChangeListener lead4Listener;

	private CompoundButton.OnCheckedChangeListener perc1Listener;

	private CompoundButton.OnCheckedChangeListener lead1Listener;

	private CompoundButton.OnCheckedChangeListener g1Listener;

	private CompoundButton.OnCheckedChangeListener g5Listener;

	private CompoundButton.OnCheckedChangeListener loopListener;

	private CompoundButton.OnCheckedChangeListener perc4Listener;

	private CompoundButton.OnCheckedChangeListener chords1Listener;

	private CompoundButton.OnCheckedChangeListener drums3Listener;

	private CompoundButton.OnCheckedChangeListener drums4Listener;

	private CompoundButton.OnCheckedChangeListener chords4Listener;

	private CompoundButton.OnCheckedChangeListener lead3Listener;

	private CompoundButton.OnCheckedChangeListener chords2Listener;

	private CompoundButton.OnCheckedChangeListener bass4Listener;

	private CompoundButton.OnCheckedChangeListener bassListener;

	private CompoundButton.OnCheckedChangeListener chords3Listener;

	private CompoundButton.OnCheckedChangeListener syntListener;

	private CompoundButton.OnCheckedChangeListener g2Listener;

	private CompoundButton.OnCheckedChangeListener bass2Listener;

	private CompoundButton.OnCheckedChangeListener bass3Listener;

	private CompoundButton.OnCheckedChangeListener davulListener;

	private CompoundButton.OnCheckedChangeListener drums1Listener;

	private CompoundButton.OnCheckedChangeListener g3Listener;

	private CompoundButton.OnCheckedChangeListener growListener;

	private CompoundButton.OnCheckedChangeListener lead2Listener;

	private CompoundButton.OnCheckedChangeListener perc3Listener;

	private CompoundButton.OnCheckedChangeListener bass1Listener;
	int sayi = 1;
	/**
	 * Request code sent with the permission request that the Start button makes.
	 */
	int PERMISSION_ALL = 1;
	/**
	 * Checked together by hasPermissions before recording. READ_EXTERNAL_STORAGE, which the
	 * Records dialog needs, is checked separately in checkReadExternalPermission.
	 */
	String[] PERMISSIONS = { Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.RECORD_AUDIO };
	/**
	 * Returns false at the first permission that is not granted, and true only when every one
	 * passes. A null context or a null array skips the loop and yields true. An empty array does
	 * the same: hasPermissions(ctx) with no names returns true.
	 */
	public static boolean hasPermissions(Context context, String... permissions) {
		if (context != null && permissions != null) {
			for (String permission : permissions) {
				if (ActivityCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
					return false;
				}
			}
		}
		return true;
	}

	/**
	 * Builds a fresh dialog on each open. The recyclerView and noRecordsText fields are
	 * re-pointed at this dialog's views, and getFromSdcard writes to noRecordsText, so those
	 * lookups must come first.
	 */
	private void displayRecordDialog() {
		Dialog dialog=new Dialog(this);
		dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		dialog.setCancelable(true);
		dialog.setContentView(R.layout.dialog);
		recyclerView = dialog.findViewById(R.id.recycler);
		noRecordsText = dialog.findViewById(R.id.textView);

		// A new adapter over the shared list is made on each open. Because it holds the same list
		// object as arrayList, the refill by getFromSdcard below becomes its content before
		// dialog.show is called.
		mAdapter = new ItemsAdapter(arrayList);
		recyclerView.setAdapter(mAdapter);
		recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL,false));
		// Without read permission the scan is skipped. The list then keeps whatever an earlier
		// open found, and noRecordsText keeps the visibility set in the dialog layout.
		if (checkReadExternalPermission()) {
			getFromSdcard();
		}
		dialog.show();
	}

	/**
	 * Binds each Recordings entry by position. It reads the list it was given at construction,
	 * which is the activity's arrayList.
	 */
	private class ItemsAdapter extends RecyclerView.Adapter<ItemsViewHolder> {
		private ArrayList<Recordings> mRecordings;

		public ItemsAdapter(ArrayList<Recordings> recordings) {
			mRecordings = recordings;
		}

		@Override
		public int getItemCount() {
			// Reads the size live, so any later clear or add on arrayList changes the count the
			// next time the RecyclerView asks.
			return mRecordings.size();
		}

		@Override
		public int getItemViewType(int position) {
			// Defers to the base class, so every row shares one view type and the single layout
			// inflated in onCreateViewHolder.
			return super.getItemViewType(position);
		}

		@Override
		public void onBindViewHolder(ItemsViewHolder itemsViewHolder, int position) {
			itemsViewHolder.bindData(mRecordings.get(position));
		}

		@Override
		public ItemsViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
			// Inflated without attaching to the parent, because the RecyclerView adds the row
			// itself.
			View v = LayoutInflater.from(getApplicationContext()).inflate(R.layout.saved_records_items, parent, false);
			return new ItemsViewHolder(v);
		}

	}

	/**
	 * Row holder for one recording. The row's own click and long-click handlers do nothing, so
	 * only the play and share icons act.
	 */
	private class ItemsViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener, View.OnLongClickListener {
		private ImageView imageViewPlay;
		private ImageView imageViewShare;
		private Recordings mRecording;

		private TextView nameText;

		public ItemsViewHolder(View v) {
			super(v);
			// onLongClick below returns false, so a long press on the row is not consumed.
			v.setOnClickListener(this);
			v.setOnLongClickListener(this);
			nameText = v.findViewById(R.id.text);
			imageViewPlay = v.findViewById(R.id.play);
			imageViewShare = v.findViewById(R.id.share);

		}

		/**
		 * The click listeners read the mRecording field when clicked, not a captured copy. After
		 * the holder is recycled and rebound, they act on the newly bound recording.
		 */
		public void bindData(Recordings recording) {
			mRecording = recording;
			nameText.setText(mRecording.getName());

			// A new listener pair is set on every bind. Setting a listener replaces the previous
			// one on that icon rather than adding to it.
			imageViewPlay.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					 Intent intent = new Intent();
					 intent.setAction(android.content.Intent.ACTION_VIEW);
					 File file = new File(mRecording.getPath());
					 intent.setDataAndType(Uri.fromFile(file), "audio/*");
					 startActivity(intent);
				}
			});
			imageViewShare.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					// A file:// Uri, as play builds, so the receiving app can open the stream.
					Uri uriSound = Uri.fromFile(new File(mRecording.getPath()));
					Intent shareIntent = new Intent(Intent.ACTION_SEND);
					// The chooser below is titled with the app name string.
					shareIntent.setType("audio/mp3");
					shareIntent.putExtra(Intent.EXTRA_STREAM, uriSound);
					startActivity(Intent.createChooser(shareIntent,getResources().getString(R.string.app_name)));
				}
			});
		}

		/**
		 * Row taps do nothing. Playback and sharing come only from the icons wired in bindData.
		 */
		@Override
		public void onClick(View v) {

		}

		@Override
		public boolean onLongClick(View v) {
			return false;
		}
	}

	/**
	 * Scans the folder that getFilename writes into and rebuilds arrayList from every entry in it,
	 * files and subfolders alike. When the folder is missing or empty, the empty-list text is
	 * shown; otherwise it is hidden. noRecordsText must already point at the open dialog's view,
	 * which displayRecordDialog sets up before calling this.
	 */
	public void getFromSdcard() {
		File file = new File(Environment.getExternalStorageDirectory(), getResources().getString(R.string.app_name));
		if (file.isDirectory()) {
			listFile = file.listFiles();
			// The list is cleared only when the folder exists. When it does not, arrayList keeps
			// its old entries while the empty-list text is shown.
			arrayList.clear();
			Log.d("arraylist", "" + listFile.length);
			for (int i = 0; i < listFile.length; i++) {
				// The path is used for playback and sharing and the name for the row label. Row
				// order follows listFiles, which does not sort its result.
				Recordings recording = new Recordings(listFile[i].getAbsolutePath(), listFile[i].getName());
				arrayList.add(recording);
				Log.d("arraylist", "" + listFile[i].getName());
			}
			if(arrayList.size()==0){
				noRecordsText.setVisibility(View.VISIBLE);
			}
			else{
				noRecordsText.setVisibility(View.GONE);
			}
		} else {
			noRecordsText.setVisibility(View.VISIBLE);
		}
	}

	/**
	 * Checks only the read permission that the Records scan needs; the Start button checks write
	 * and microphone separately.
	 */
	private boolean checkReadExternalPermission() {
		return checkCallingOrSelfPermission(Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED;
	}

	/**
	 * Toggle 5's listener, driving mp5 with the bass sound. The inner-class listeners and the
	 * anonymous ones in onCreate all follow one pattern: checking creates, loops and starts a new
	 * player, and unchecking hands off to the matching stopPlayingN.
	 */
	class BassToggleListener implements CompoundButton.OnCheckedChangeListener {
		@Override
		public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
			if (isChecked) {

				mp5 = MediaPlayer.create(Main.this, R.raw.bass);
				mp5.setLooping(true);
				mp5.start();
			} else {

				stopPlaying5();

			}
		}
	}

	/**
	 * Toggle 3's listener, driving mp3 with the bass3 sound.
	 */
	class Bass3ToggleListener implements CompoundButton.OnCheckedChangeListener {
		@Override
		public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
			if (isChecked) {

				mp3 = MediaPlayer.create(Main.this, R.raw.bass3);
				mp3.setLooping(true);
				mp3.start();
			} else {

				stopPlaying3();

			}
		}
	}

	/**
	 * Opens the store page for this app. The link is built from getPackageName at click time, so
	 * it follows the package name.
	 */
	class RateAppClickListener implements OnClickListener {
		public void onClick(View v) {
			Intent i = new Intent(Intent.ACTION_VIEW);
			i.setData(Uri.parse("https://" + "play.google.com/store/apps/details?id=" + getPackageName()));
			startActivity(i);
		}
	}

	/**
	 * Toggle 6's listener, driving mp6 with chords2. The chord numbers do not match the toggle
	 * numbers: chords1 is on toggle 9.
	 */
	class Chords2ToggleListener implements CompoundButton.OnCheckedChangeListener {
		@Override
		public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
			if (isChecked) {

				mp6 = MediaPlayer.create(Main.this, R.raw.chords2);
				mp6.setLooping(true);
				mp6.start();
			} else {

				stopPlaying6();

			}
		}
	}

	/**
	 * Toggle 7's listener, driving mp7 with chords3.
	 */
	class Chords3ToggleListener implements CompoundButton.OnCheckedChangeListener {
		@Override
		public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
			if (isChecked) {

				mp7 = MediaPlayer.create(Main.this, R.raw.chords3);
				mp7.setLooping(true);
				mp7.start();
			} else {

				stopPlaying7();

			}
		}
	}

	/**
	 * Toggle 8's listener, driving mp8 with chords4.
	 */
	class Chords4ToggleListener implements CompoundButton.OnCheckedChangeListener {
		@Override
		public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
			if (isChecked) {

				mp8 = MediaPlayer.create(Main.this, R.raw.chords4);
				mp8.setLooping(true);
				mp8.start();
			} else {
				stopPlaying8();

			}
		}
	}

	/**
	 * Toggle 4's listener, driving mp4 with bass4.
	 */
	class Bass4ToggleListener implements CompoundButton.OnCheckedChangeListener {
		@Override
		public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
			if (isChecked) {

				mp4 = MediaPlayer.create(Main.this, R.raw.bass4);
				mp4.setLooping(true);
				mp4.start();
			} else {

				stopPlaying4();

			}
		}
	}

	/**
	 * Toggle 2's listener, driving mp2 with bass2.
	 */
	class Bass2ToggleListener implements CompoundButton.OnCheckedChangeListener {
		@Override
		public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
			if (isChecked) {

				mp2 = MediaPlayer.create(Main.this, R.raw.bass2);
				mp2.setLooping(true);
				mp2.start();
			} else {

				stopPlaying2();

			}
		}
	}

	/**
	 * Toggle 1's listener, driving mp1 with bass1.
	 */
	class Bass1ToggleListener implements CompoundButton.OnCheckedChangeListener {

		@Override
		public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
			if (isChecked) {
				mp1 = MediaPlayer.create(Main.this, R.raw.bass1);
				mp1.setLooping(true);
				mp1.start();

			} else {
				stopPlaying1();
			}
		}
	}

	/**
	 * Every stopPlayingN follows one order: stop, then release to free the player's resources,
	 * then null so the field reads as off. A null field means the toggle was never checked or was
	 * already stopped, and the call does nothing.
	 */
	private void stopPlaying10() {
		if (mp10 != null) {
			mp10.stop();
			mp10.release();
			mp10 = null;
		}
	}

	private void stopPlaying11() {
		if (mp11 != null) {
			mp11.stop();
			mp11.release();
			mp11 = null;
		}
	}

	private void stopPlaying12() {
		if (mp12 != null) {
			mp12.stop();
			mp12.release();
			mp12 = null;
		}
	}

	private void stopPlaying13() {
		if (mp13 != null) {
			mp13.stop();
			mp13.release();
			mp13 = null;
		}

	}

	private void stopPlaying14() {
		if (mp14 != null) {
			mp14.stop();
			mp14.release();
			mp14 = null;
		}
	}

	private void stopPlaying15() {
		if (mp15 != null) {
			mp15.stop();
			mp15.release();
			mp15 = null;
		}
	}

	private void stopPlaying16() {
		if (mp16 != null) {
			mp16.stop();
			mp16.release();
			mp16 = null;
		}
	}

	private void stopPlaying17() {
		if (mp17 != null) {
			mp17.stop();
			mp17.release();
			mp17 = null;
		}
	}

	private void stopPlaying18() {
		if (mp18 != null) {
			mp18.stop();
			mp18.release();
			mp18 = null;
		}
	}

	private void stopPlaying19() {
		if (mp19 != null) {
			mp19.stop();
			mp19.release();
			mp19 = null;
		}
	}

	private void stopPlaying2() {
		if (mp2 != null) {
			mp2.stop();
			mp2.release();
			mp2 = null;
		}
	}

	private void stopPlaying20() {
		if (mp20 != null) {
			mp20.stop();
			mp20.release();
			mp20 = null;
		}
	}

	private void stopPlaying21() {
		if (mp21 != null) {
			mp21.stop();
			mp21.release();
			mp21 = null;
		}
	}

	private void stopPlaying22() {
		if (mp22 != null) {
			mp22.stop();
			mp22.release();
			mp22 = null;
		}
	}

	private void stopPlaying23() {
		if (mp23 != null) {
			mp23.stop();
			mp23.release();
			mp23 = null;
		}
	}

	private void stopPlaying24() {
		if (mp24 != null) {
			mp24.stop();
			mp24.release();
			mp24 = null;
		}
	}

	private void stopPlaying25() {
		if (mp25 != null) {
			mp25.stop();
			mp25.release();
			mp25 = null;
		}
	}

	private void stopPlaying26() {
		if (mp26 != null) {
			mp26.stop();
			mp26.release();
			mp26 = null;
		}
	}

	private void stopPlaying27() {
		if (mp27 != null) {
			mp27.stop();
			mp27.release();
			mp27 = null;
		}
	}

	private void stopPlaying28() {
		if (mp28 != null) {
			mp28.stop();
			mp28.release();
			mp28 = null;
		}
	}

	private void stopPlaying29() {
		if (mp29 != null) {
			mp29.stop();
			mp29.release();
			mp29 = null;
		}
	}

	private void stopPlaying3() {
		if (mp3 != null) {
			mp3.stop();
			mp3.release();
			mp3 = null;
		}
	}

	private void stopPlaying30() {
		if (mp30 != null) {
			mp30.stop();
			mp30.release();
			mp30 = null;
		}
	}

	private void stopPlaying4() {
		if (mp4 != null) {
			mp4.stop();
			mp4.release();
			mp4 = null;
		}
	}

	private void stopPlaying5() {
		if (mp5 != null) {
			mp5.stop();
			mp5.release();
			mp5 = null;
		}
	}

	private void stopPlaying6() {
		if (mp6 != null) {
			mp6.stop();
			mp6.release();
			mp6 = null;
		}
	}

	private void stopPlaying7() {
		if (mp7 != null) {
			mp7.stop();
			mp7.release();
			mp7 = null;
		}
	}

	private void stopPlaying8() {
		if (mp8 != null) {
			mp8.stop();
			mp8.release();
			mp8 = null;
		}
	}

	private void stopPlaying9() {
		if (mp9 != null) {
			mp9.stop();
			mp9.release();
			mp9 = null;
		}
	}

	/**
	 * Same sequence for mp1. It is reached from toggle 1's listener and from stopPlaying.
	 */
	private void stopPlaying1() {
		if (mp1 != null) {
			mp1.stop();
			mp1.release();
			mp1 = null;
		}
	}

	/**
	 * Only delegates to the base class. Playback is stopped by onPause when the activity leaves
	 * the screen.
	 */
	@TargetApi(Build.VERSION_CODES.ECLAIR)
	@Override
	public void onBackPressed() {
		super.onBackPressed();

	}

	/**
	 * Calls all thirty stop methods in turn. Each one skips a null player, so any mix of playing
	 * and silent toggles is handled.
	 */
	private void stopPlaying() {
		stopPlaying1();
		stopPlaying2();
		stopPlaying3();
		stopPlaying4();
		stopPlaying5();
		stopPlaying6();
		stopPlaying7();
		stopPlaying8();
		stopPlaying9();
		stopPlaying10();
		stopPlaying11();
		stopPlaying12();
		stopPlaying13();
		stopPlaying14();
		stopPlaying15();
		stopPlaying16();
		stopPlaying17();
		stopPlaying18();
		stopPlaying19();
		stopPlaying20();
		stopPlaying21();
		stopPlaying22();
		stopPlaying23();
		stopPlaying24();
		stopPlaying25();
		stopPlaying26();
		stopPlaying27();
		stopPlaying28();
		stopPlaying29();
		stopPlaying30();
	}

	@Override
	protected void onPause() {
		super.onPause();
		// Releases every player while the screen is not in the foreground.
		stopPlaying();
	}

	@Override
	protected void onDestroy() {
		// A recording still running when the screen goes, on rotation too, is stopped and saved.
		stopRecording();
		super.onDestroy();
	}

	/**
	 * Banner ad in the main layout; it is made visible when an ad loads and hidden when loading
	 * fails.
	 */
	private AdView mAdView;
	/**
	 * Interstitial shown from the Format and Records buttons and reloaded after each close.
	 */
	private InterstitialAd mInterstitialAd;
	private static final String AD_UNIT_ID = "YOUR_AD_UNIT_ID";
	/**
	 * Builds a second interstitial in interstitialAd and shows it as soon as onAdLoaded fires,
	 * instead of waiting for a button press as mInterstitialAd does.
	 */
	public void Kazanc(){
		interstitialAd = new InterstitialAd(this);
		interstitialAd.setAdUnitId(AD_UNIT_ID);
		AdRequest adRequest = new AdRequest.Builder()
				.addTestDevice("YOUR_TEST_DEVICE_ID").addTestDevice("").build();
		interstitialAd.loadAd(adRequest);

		interstitialAd.setAdListener(new AdListener() {
			@Override
			public void onAdLoaded() {
				Log.d("","onAdLoaded");
				if (interstitialAd.isLoaded()) {
					interstitialAd.show();
				} else {
					Log.d("", "");
				}
			}
		});
	}
	@SuppressLint("NewApi")
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.main);
		// An empty VM policy lets file:// URIs be handed to other apps
		final StrictMode.VmPolicy.Builder sm = new StrictMode.VmPolicy.Builder();
		StrictMode.setVmPolicy(sm.build());
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR2) {
			sm.detectFileUriExposure();
		}
		// Must be set before any recording starts, because getFilename builds the output folder
		// from it.
		AUDIO_RECORDER_FOLDER = getResources().getString(R.string.app_name);
		// Created before any dialog can open, because displayRecordDialog and getFromSdcard both
		// use it.
		arrayList = new ArrayList<Recordings>();
		mAdView = findViewById(R.id.adView);
		AdRequest adRequest = new AdRequest.Builder().build();
		mAdView.loadAd(adRequest);
		// Loaded up front, so the first Format or Records press can show it if it has finished
		// loading by then.
		mInterstitialAd = new InterstitialAd(this);
		mInterstitialAd.setAdUnitId(getResources().getString(R.string.interstitial_ad));
		mInterstitialAd.loadAd(new AdRequest.Builder().build());
		mInterstitialAd.setAdListener(new AdListener() {
			@Override
			public void onAdLoaded() {
			}

			@Override
			public void onAdFailedToLoad(int i) {
			}

			@Override
			public void onAdOpened() {
			}

			@Override
			public void onAdLeftApplication() {
			}

			@Override
			public void onAdClosed() {
				// An interstitial that has been shown cannot be shown again, so a new one is
				// requested after each close to have the next one ready.
				if (mInterstitialAd != null) {
					mInterstitialAd.loadAd(new AdRequest.Builder().build());
				}
			}
		});
		// Keeps the banner area collapsed unless an ad actually loaded.
		mAdView.setAdListener(new AdListener() {
			@Override
			public void onAdLoaded() {
				mAdView.setVisibility(View.VISIBLE);
			}

			@Override
			public void onAdFailedToLoad(int i) {
				mAdView.setVisibility(View.GONE);
			}

			@Override
			public void onAdOpened() {
			}

			@Override
			public void onAdLeftApplication() {
			}

			@Override
			public void onAdClosed() {
			}
		});
		ImageView btnPuan = findViewById(R.id.btnPuan);
		btnPuan.setOnClickListener(new RateAppClickListener());
		// Handlers are attached first, then the idle state is set: Start and Format enabled, Stop
		// disabled.
		setButtonHandlers();
		enableButtons(false);
		// setFormatButtonCaption has an empty body, so this call and the one in the format dialog
		// leave the screen unchanged.
		setFormatButtonCaption();
		// The thirty toggles are looked up by id, and each toggleN is wired below to the listener
		// that drives mpN.
		ToggleButton toggle1 = findViewById(R.id.toggleButton1);
		ToggleButton toggle2 = findViewById(R.id.toggleButton2);

		ToggleButton toggle3 = findViewById(R.id.toggleButton3);
		ToggleButton toggle4 = findViewById(R.id.toggleButton4);
		ToggleButton toggle5 = findViewById(R.id.toggleButton5);
		ToggleButton toggle6 = findViewById(R.id.toggleButton6);
		ToggleButton toggle7 = findViewById(R.id.toggleButton7);
		ToggleButton toggle8 = findViewById(R.id.toggleButton8);
		ToggleButton toggle9 = findViewById(R.id.toggleButton9);
		ToggleButton toggle10 = findViewById(R.id.toggleButton10);
		ToggleButton toggle11 = findViewById(R.id.toggleButton11);
		ToggleButton toggle12 = findViewById(R.id.toggleButton12);
		ToggleButton toggle13 = findViewById(R.id.toggleButton13);
		ToggleButton toggle14 = findViewById(R.id.toggleButton14);
		ToggleButton toggle15 = findViewById(R.id.toggleButton15);
		ToggleButton toggle16 = findViewById(R.id.toggleButton16);
		ToggleButton toggle17 = findViewById(R.id.toggleButton17);
		ToggleButton toggle18 = findViewById(R.id.toggleButton18);

		ToggleButton toggle19 = findViewById(R.id.toggleButton19);

		ToggleButton toggle20 = findViewById(R.id.toggleButton20);

		ToggleButton toggle21 = findViewById(R.id.toggleButton21);

		ToggleButton toggle22 = findViewById(R.id.toggleButton22);
		ToggleButton toggle23 = findViewById(R.id.toggleButton23);
		ToggleButton toggle24 = findViewById(R.id.toggleButton24);
		ToggleButton toggle25 = findViewById(R.id.toggleButton25);
		ToggleButton toggle26 = findViewById(R.id.toggleButton26);
		ToggleButton toggle27 = findViewById(R.id.toggleButton27);
		ToggleButton toggle28 = findViewById(R.id.toggleButton28);

		ToggleButton toggle29 = findViewById(R.id.toggleButton29);
		ToggleButton toggle30 = findViewById(R.id.toggleButton30);

		// Toggles 1 to 8 use the named inner classes; toggles 9 to 30 use anonymous listeners with
		// the same create-or-stop logic.
		bass1Listener = new Bass1ToggleListener();
		toggle1.setOnCheckedChangeListener(bass1Listener);
		bass2Listener = new Bass2ToggleListener();
		toggle2.setOnCheckedChangeListener(bass2Listener);
		bass3Listener = new Bass3ToggleListener();
		toggle3.setOnCheckedChangeListener(bass3Listener);
		bass4Listener = new Bass4ToggleListener();
		toggle4.setOnCheckedChangeListener(bass4Listener);
		bassListener = new BassToggleListener();
		toggle5.setOnCheckedChangeListener(bassListener);
		chords2Listener = new Chords2ToggleListener();
		toggle6.setOnCheckedChangeListener(chords2Listener);
		chords3Listener = new Chords3ToggleListener();
		toggle7.setOnCheckedChangeListener(chords3Listener);
		chords4Listener = new Chords4ToggleListener();
		toggle8.setOnCheckedChangeListener(chords4Listener);
		// Toggle 9 plays chords1 through mp9.
		chords1Listener = new OnCheckedChangeListener() {
			@Override
			public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
				if (isChecked) {

					mp9 = MediaPlayer.create(Main.this, R.raw.chords1);
					mp9.setLooping(true);
					mp9.start();
				} else {

					stopPlaying9();

				}
			}
		};
		toggle9.setOnCheckedChangeListener(chords1Listener);
		// Toggle 10 plays davul through mp10.
		davulListener = new OnCheckedChangeListener() {
			@Override
			public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
				if (isChecked) {

					mp10 = MediaPlayer.create(Main.this, R.raw.davul);
					mp10.setLooping(true);
					mp10.start();
				} else {

					stopPlaying10();

				}
			}
		};
		toggle10.setOnCheckedChangeListener(davulListener);
		// Toggles 11 to 14 play drums1 to drums4 through mp11 to mp14.
		drums1Listener = new OnCheckedChangeListener() {
			@Override
			public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
				if (isChecked) {

					mp11 = MediaPlayer.create(Main.this, R.raw.drums1);
					mp11.setLooping(true);
					mp11.start();
				} else {

					stopPlaying11();

				}
			}
		};
		toggle11.setOnCheckedChangeListener(drums1Listener);
		drums2Listener = new OnCheckedChangeListener() {
			@Override
			public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
				if (isChecked) {
					mp12 = MediaPlayer.create(Main.this, R.raw.drums2);
					mp12.setLooping(true);
					mp12.start();
				} else {
					stopPlaying12();

				}
			}
		};
		toggle12.setOnCheckedChangeListener(drums2Listener);
		drums3Listener = new OnCheckedChangeListener() {
			@Override
			public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
				if (isChecked) {

					mp13 = MediaPlayer.create(Main.this, R.raw.drums3);
					mp13.setLooping(true);
					mp13.start();
				} else {

					stopPlaying13();

				}
			}
		};
		toggle13.setOnCheckedChangeListener(drums3Listener);
		drums4Listener = new OnCheckedChangeListener() {
			@Override
			public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
				if (isChecked) {

					mp14 = MediaPlayer.create(Main.this, R.raw.drums4);
					mp14.setLooping(true);
					mp14.start();
				} else {

					stopPlaying14();

				}
			}
		};
		toggle14.setOnCheckedChangeListener(drums4Listener);
		// Toggles 15 to 19 play g1 to g5 through mp15 to mp19.
		g1Listener = new OnCheckedChangeListener() {
			@Override
			public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
				if (isChecked) {

					mp15 = MediaPlayer.create(Main.this, R.raw.g1);
					mp15.setLooping(true);
					mp15.start();
				} else {

					stopPlaying15();

				}
			}
		};
		toggle15.setOnCheckedChangeListener(g1Listener);
		g2Listener = new OnCheckedChangeListener() {
			@Override
			public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
				if (isChecked) {

					mp16 = MediaPlayer.create(Main.this, R.raw.g2);
					mp16.setLooping(true);
					mp16.start();
				} else {

					stopPlaying16();

				}
			}
		};
		toggle16.setOnCheckedChangeListener(g2Listener);
		g3Listener = new OnCheckedChangeListener() {
			@Override
			public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
				if (isChecked) {

					mp17 = MediaPlayer.create(Main.this, R.raw.g3);
					mp17.setLooping(true);
					mp17.start();
				} else {

					stopPlaying17();

				}
			}
		};
		toggle17.setOnCheckedChangeListener(g3Listener);
		g4Listener = new OnCheckedChangeListener() {
			@Override
			public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
				if (isChecked) {

					mp18 = MediaPlayer.create(Main.this, R.raw.g4);
					mp18.setLooping(true);
					mp18.start();
				} else {

					stopPlaying18();

				}
			}
		};
		toggle18.setOnCheckedChangeListener(g4Listener);
		g5Listener = new OnCheckedChangeListener() {
			@Override
			public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
				if (isChecked) {
					mp19 = MediaPlayer.create(Main.this, R.raw.g5);
					mp19.setLooping(true);
					mp19.start();
				} else {
					stopPlaying19();

				}
			}
		};
		toggle19.setOnCheckedChangeListener(g5Listener);
		// Toggle 20 plays grow through mp20.
		growListener = new OnCheckedChangeListener() {
			@Override
			public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
				if (isChecked) {

					mp20 = MediaPlayer.create(Main.this, R.raw.grow);
					mp20.setLooping(true);
					mp20.start();
				} else {

					stopPlaying20();

				}
			}
		};
		toggle20.setOnCheckedChangeListener(growListener);
		// Toggles 21 to 24 play lead1 to lead4 through mp21 to mp24.
		lead1Listener = new OnCheckedChangeListener() {
			@Override
			public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
				if (isChecked) {

					mp21 = MediaPlayer.create(Main.this, R.raw.lead1);
					mp21.setLooping(true);
					mp21.start();
				} else {

					stopPlaying21();

				}
			}
		};
		toggle21.setOnCheckedChangeListener(lead1Listener);
		lead2Listener = new OnCheckedChangeListener() {
			@Override
			public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
				if (isChecked) {

					mp22 = MediaPlayer.create(Main.this, R.raw.lead2);
					mp22.setLooping(true);
					mp22.start();
				} else {

					stopPlaying22();

				}
			}
		};
		toggle22.setOnCheckedChangeListener(lead2Listener);
		lead3Listener = new OnCheckedChangeListener() {
			@Override
			public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
				if (isChecked) {
					mp23 = MediaPlayer.create(Main.this, R.raw.lead3);
					mp23.setLooping(true);
					mp23.start();
				} else {
					stopPlaying23();

				}
			}
		};
		toggle23.setOnCheckedChangeListener(lead3Listener);
		lead4Listener = new OnCheckedChangeListener() {
			@Override
			public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
				if (isChecked) {

					mp24 = MediaPlayer.create(Main.this, R.raw.lead4);
					mp24.setLooping(true);
					mp24.start();
				} else {

					stopPlaying24();

				}
			}
		};
		toggle24.setOnCheckedChangeListener(lead4Listener);
		// Toggle 25 plays loop through mp25.
		loopListener = new OnCheckedChangeListener() {
			@Override
			public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
				if (isChecked) {
					mp25 = MediaPlayer.create(Main.this, R.raw.loop);
					mp25.setLooping(true);
					mp25.start();
				} else {

					stopPlaying25();

				}
			}
		};
		toggle25.setOnCheckedChangeListener(loopListener);
		// Toggles 26 to 29 play perc1 to perc4 through mp26 to mp29.
		perc1Listener = new OnCheckedChangeListener() {
			@Override
			public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
				if (isChecked) {

					mp26 = MediaPlayer.create(Main.this, R.raw.perc1);
					mp26.setLooping(true);
					mp26.start();
				} else {
					stopPlaying26();

				}
			}
		};
		toggle26.setOnCheckedChangeListener(perc1Listener);
		perc2Listener = new OnCheckedChangeListener() {
			@Override
			public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
				if (isChecked) {
					mp27 = MediaPlayer.create(Main.this, R.raw.perc2);
					mp27.setLooping(true);
					mp27.start();
				} else {
					stopPlaying27();

				}
			}
		};
		toggle27.setOnCheckedChangeListener(perc2Listener);
		perc3Listener = new OnCheckedChangeListener() {
			@Override
			public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
				if (isChecked) {

					mp28 = MediaPlayer.create(Main.this, R.raw.perc3);
					mp28.setLooping(true);
					mp28.start();
				} else {

					stopPlaying28();

				}
			}
		};
		toggle28.setOnCheckedChangeListener(perc3Listener);
		perc4Listener = new OnCheckedChangeListener() {
			@Override
			public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
				if (isChecked) {
					mp29 = MediaPlayer.create(Main.this, R.raw.perc4);
					mp29.setLooping(true);
					mp29.start();
				} else {

					stopPlaying29();

				}
			}
		};
		toggle29.setOnCheckedChangeListener(perc4Listener);

		// Toggle 30 plays synt through mp30, the last player that stopPlaying releases.
		syntListener = new OnCheckedChangeListener() {
			@Override
			public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
				if (isChecked) {

					mp30 = MediaPlayer.create(Main.this, R.raw.synt);
					mp30.setLooping(true);
					mp30.start();
				} else {

					stopPlaying30();

				}
			}
		}
		;
		toggle30.setOnCheckedChangeListener(syntListener);
	}

	/**
	 * Attaches the one shared btnClick to all four panel buttons; btnClick tells them apart by id.
	 */
	private void setButtonHandlers() {

		findViewById(R.id.btnStart).setOnClickListener(btnClick);
		findViewById(R.id.btnStop).setOnClickListener(btnClick);
		findViewById(R.id.btnFormat).setOnClickListener(btnClick);
		findViewById(R.id.btnRecords).setOnClickListener(btnClick);
	}

	private void enableButton(int id, boolean isEnable) {
		findViewById(id).setEnabled(isEnable);
	}

	/**
	 * The flag is the recording state. True disables Start and Format and enables Stop, so the
	 * format cannot change mid-recording; false does the reverse.
	 */
	private void enableButtons(boolean isRecording) {
		enableButton(R.id.btnStart, !isRecording);
		enableButton(R.id.btnFormat, !isRecording);
		enableButton(R.id.btnStop, isRecording);
	}

	private void setFormatButtonCaption() {
	}

	/**
	 * Builds the output path and creates the folder on first use. For example, with currentFormat
	 * 0 and a clock reading of 12345 ms, the result ends in "/12345" followed by file_exts[0].
	 * Millisecond timestamps keep the names of recordings started at different moments apart.
	 */
	private String getFilename() {
		String filepath = Environment.getExternalStorageDirectory().getPath();
		File file = new File(filepath, AUDIO_RECORDER_FOLDER);
		if (!file.exists()) {
			file.mkdirs();
		}
		return (file.getAbsolutePath() + "/" + System.currentTimeMillis() + file_exts[currentFormat]);
	}

	@TargetApi(Build.VERSION_CODES.CUPCAKE)
	private void startRecording() {
		// A new recorder is made for each recording; stopRecording releases it and sets the field
		// back to null.
		recorder = new MediaRecorder();
		// MediaRecorder needs this order: audio source, then output format, then encoder and
		// output file, then prepare and start.
		recorder.setAudioSource(MediaRecorder.AudioSource.MIC);
		// currentFormat 0 gives MPEG_4 and 1 gives THREE_GPP; the encoder is AMR_NB either way.
		recorder.setOutputFormat(output_formats[currentFormat]);
		recorder.setAudioEncoder(MediaRecorder.AudioEncoder.AMR_NB);
		recorder.setOutputFile(getFilename());
		recorder.setOnErrorListener(errorListener);
		recorder.setOnInfoListener(infoListener);
		// prepare and start failures are logged, the recorder is released and the buttons go back
		// to the stopped state. No toast is shown.
		try {
			recorder.prepare();
			recorder.start();
		} catch (IllegalStateException | IOException e) {
			e.printStackTrace();
			stopRecording();
			enableButtons(false);
		}

	}

	/**
	 * Order matches the format dialog's items, MPEG 4 then 3GPP, so the chosen row index selects
	 * the container.
	 */
	private int[] output_formats = { MediaRecorder.OutputFormat.MPEG_4, MediaRecorder.OutputFormat.THREE_GPP };
	/**
	 * Non-null only between startRecording and the next stopRecording.
	 */
	private MediaRecorder recorder = null;

	/**
	 * A Stop press with no recorder does nothing. Nulling after release makes a repeat press a
	 * no-op too. stop throws when the recorder never started or captured nothing; it is still
	 * reset and released.
	 */
	private void stopRecording() {
		if (null != recorder) {
			try {
				recorder.stop();
			} catch (RuntimeException e) {
				e.printStackTrace();
			}
			recorder.reset();
			recorder.release();

			recorder = null;
		}
	}

	/**
	 * Single-choice list pre-selected at currentFormat. Choosing a row stores its index and closes
	 * the dialog at once, with no confirm button.
	 */
	private void displayFormatDialog() {
		AlertDialog.Builder dialog = new AlertDialog.Builder(this);
		String[] items = new String[] { "MPEG 4", "3GPP" };
		dialog.setTitle(getString(R.string.choose_format_title)).setSingleChoiceItems(items, currentFormat, new DialogInterface.OnClickListener() {
			@SuppressLint("NewApi")
			public void onClick(DialogInterface dialog, int which) {
				// which is 0 for MPEG 4 and 1 for 3GPP, matching the order of output_formats and
				// file_exts.
				currentFormat = which;
				setFormatButtonCaption();
				dialog.dismiss();
			}
		}).show();
	}
}
