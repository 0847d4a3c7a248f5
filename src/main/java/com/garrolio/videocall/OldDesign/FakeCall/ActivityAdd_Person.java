/*
 * Lets the user build a fake-call contact from a name, a number, a picked image and a picked
 * video, and stores it through FakeCallDatabase. The image and video controls start picker
 * activities with request codes 77 and 7. onActivityResult maps the returned Uri to a file path
 * with getRealPathFromUri, records imagePath, and copies the video into the "Fake Video Call"
 * folder as videoFile. The save button checks name, number, video and image in that order and
 * writes the row only when all four are present, then opens ActivityInstantCall and finishes. The
 * database helper opened in onCreate is closed in onDestroy.
 */
package com.garrolio.videocall.OldDesign.FakeCall;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.ContentUris;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.DocumentsContract;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import com.garrolio.videocall.AppController;
import com.garrolio.videocall.R;
import com.sdk.ads.ads.AllNativeAds;
import com.sdk.ads.ads.IntertitialAdsEvent;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;

import unnamed.ActivityAddPersonNewBinding;
import unnamed.ConfigStore;
import androidx.databinding.DataBindingUtil;
import unnamed.FakeCall;
import unnamed.FakeCallDatabase;
import com.bumptech.glide.Glide;

public class ActivityAdd_Person extends Activity {

	/**
	 * Last Uri returned by either picker; each result overwrites it.
	 */
	public Uri selectedUri;
	public Context context;
	/**
	 * Filesystem path of the picked image, null until a pick maps to a path; save refuses while it
	 * is null.
	 */
	public String imagePath;
	public Bitmap selectedBitmap;
	/**
	 * Destination of the copied video; set before the copy starts and reset to null if the copy
	 * fails, so non-null means a completed copy.
	 */
	public File videoFile;

	public FakeCallDatabase dbHelper;
	public SQLiteDatabase database;

	public Activity activity;

	public ConfigStore session;

	public ActivityAddPersonNewBinding binding;
	/**
	 * Gates handling of image-pick results; it starts true.
	 */
	public boolean imagePickEnabled = true;

	/**
	 * Static entry used by the image click listener; it only delegates to pickImage.
	 */
	public static void launchImagePicker(ActivityAdd_Person person) {
		person.pickImage();
	}

	/**
	 * Streams src into dst in 1024-byte chunks until read reports no more bytes; dst is created or
	 * truncated by FileOutputStream, and any IOException goes to the caller.
	 */
	public static void copyFile(File src, File dst) throws IOException {
		FileInputStream in = new FileInputStream(src);
		FileOutputStream out = new FileOutputStream(dst);

		// Transfer bytes from in to out
		byte[] buf = new byte[1024];
		int len;
		while ((len = in.read(buf)) > 0) {
			out.write(buf, 0, len);
		}
		in.close();
		out.close();
	}


	/**
	 * Returns the "_data" column of the first row the content Uri yields. The result is null when
	 * the cursor is null, has no rows, or any exception is printed; the finally block closes the
	 * cursor on every path.
	 */
	public String queryDataColumn(Context context, Uri entry,
								  String selection, String[] argument) {
		Cursor cursor = null;
		String[] projection = new String[]{"_data"};
		try {
			cursor = context.getContentResolver().query(entry, projection, selection, argument, null);
			if (cursor != null && cursor.moveToFirst()) {

				int index = cursor.getColumnIndexOrThrow("_data");
				return cursor.getString(index);
			}
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			if (cursor != null)
				cursor.close();
		}
		return null;
	}

	/**
	 * Picks a lookup by the Uri's authority and scheme. Example: document id "primary:DCIM/a.jpg"
	 * splits to "primary" and "DCIM/a.jpg", giving the external storage root plus "/DCIM/a.jpg". A
	 * media id "video:42" queries the video table with _id=42. Volumes other than primary, and
	 * Uris matching no branch, end at null.
	 */
	@SuppressLint("NewApi")
	public String getRealPathFromUri(Context context, Uri entry) {
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT
				&& DocumentsContract.isDocumentUri(context, entry)) {

			if (isExternalStorageDocument(entry)) {
				String docId = DocumentsContract.getDocumentId(entry);
				String[] sp = docId.split(":");
				if ("primary".equalsIgnoreCase(sp[0])) {
					return Environment.getExternalStorageDirectory() + "/" + sp[1];
				}
			} else if (isDownloadsDocument(entry)) {
				// A digits-only id is a row of the public downloads table and is appended to its
				// Uri as a long.
				String id = DocumentsContract.getDocumentId(entry);
				// Newer systems give ids such as "msf:12" or "raw:/storage/..." that are no row
				// number; those are not mapped.
				if (!TextUtils.isDigitsOnly(id)) {
					return null;
				}
				Uri contentUri = ContentUris.withAppendedId(
						Uri.parse("content://downloads/public_downloads"), Long.valueOf(id));

				return queryDataColumn(context, contentUri, null, null);
			} else if (isMediaDocument(entry)) {
				String docId = DocumentsContract.getDocumentId(entry);
				String[] split = docId.split(":");
				String type = split[0];

				Uri contentUri = null;

				if ("image".equals(type)) {
					contentUri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
				} else if ("video".equals(type)) {
					contentUri = MediaStore.Video.Media.EXTERNAL_CONTENT_URI;
				} else if ("audio".equals(type)) {
					contentUri = MediaStore.Audio.Media.EXTERNAL_CONTENT_URI;
				}

				return queryDataColumn(context, contentUri, "_id=?",
						new String[] { split[1] });
			}
		} else {
			// Reached on API levels below KitKat or for Uris that are not documents.
			if ("content".equalsIgnoreCase(entry.getScheme())) {
				if (isGooglePhotosUri(entry)) {
					// For this authority the last path segment is returned as the path without a
					// query.
					return entry.getLastPathSegment();
				}

				return queryDataColumn(context, entry, null, null);
			} else if ("file".equalsIgnoreCase(entry.getScheme())) {
				return entry.getPath();
			}
		}
		return null;
	}

	public boolean isDownloadsDocument(Uri entry) {
		return "com.android.providers.downloads.documents".equals(entry
				.getAuthority());
	}

	public boolean isExternalStorageDocument(Uri entry) {
		return "com.android.externalstorage.documents".equals(entry
				.getAuthority());
	}

	public boolean isGooglePhotosUri(Uri entry) {
		return "com.google.android.apps.photos.content".equals(entry
				.getAuthority());
	}

	public boolean isMediaDocument(Uri entry) {
		return "com.android.providers.media.documents".equals(entry
				.getAuthority());
	}

	/**
	 * Registers this screen as the app's current activity before the framework resumes it.
	 */
	@Override
	public void onResume() {
		AppController.getInstance().currentActivity = this;
		super.onResume();
	}

	/**
	 * super is not called, so this method never finishes the screen itself; leaving is left to the
	 * ads helper after the state is marked closed.
	 */
	@Override
	public void onBackPressed() {
		IntertitialAdsEvent.Strcheckad="StrClosed";
		IntertitialAdsEvent.ShowInterstitialAdsOnBack(ActivityAdd_Person.this);
	}

	/**
	 * setContentView must run before any binding field is used. The database is opened before the
	 * save listener can call addContact.
	 */
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		session = new ConfigStore(this);

		IntertitialAdsEvent.ShowInterstitialAdsOnCreate(ActivityAdd_Person.this);

		activity = this;
		context = this;

		binding = DataBindingUtil.setContentView(this, R.layout.activity_add_person_new);

		// This is the same directory that video copies are written into, so creating it here gives
		// copyFile an existing parent.
		final File folder = new File(Environment.getExternalStorageDirectory().getAbsolutePath() + "/Fake Video Call");
		if (!folder.exists()) {
			folder.mkdirs();
		}

		// Native Ads for Ads Container:
		AllNativeAds.NativeAds(ActivityAdd_Person.this, binding.adContainer);

		dbHelper = new FakeCallDatabase(this);
		database = dbHelper.getWritableDatabase();

		// Opens the document picker limited to openable video; its result returns with request
		// code 7.
		binding.videoPickClick.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				IntertitialAdsEvent.Strcheckad="StrOpen";
				Intent intent = new Intent(Intent.ACTION_OPEN_DOCUMENT);
				intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
				intent.addFlags(Intent.FLAG_GRANT_PERSISTABLE_URI_PERMISSION);
				intent.addCategory(Intent.CATEGORY_OPENABLE);
				intent.setDataAndType(MediaStore.Video.Media.EXTERNAL_CONTENT_URI,"video/*");
				startActivityForResult(intent, 7);
			}
		});

		binding.imagePickClick.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				launchImagePicker(ActivityAdd_Person.this);

			}
		});
		binding.closeButton.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				IntertitialAdsEvent.Strcheckad="StrClosed";
				finish();
			}
		});

		// The order of checks decides which message shows. Example: a filled name with an empty
		// number shows "Please Add Number!" whatever media is set.
		binding.saveButton.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				final String editName = binding.nameField.getText().toString();
				final String editNumber = binding.numberField.getText().toString();

				if (editName.equalsIgnoreCase("")) {
					Toast.makeText(ActivityAdd_Person.this,
							"Please Add Name!", Toast.LENGTH_SHORT).show();
				} else if (editNumber.equalsIgnoreCase("")) {
					Toast.makeText(ActivityAdd_Person.this,
							"Please Add Number!", Toast.LENGTH_SHORT).show();
                } else if (videoFile == null) {
                    Toast.makeText(ActivityAdd_Person.this, "Please Add Video!", Toast.LENGTH_SHORT).show();
                } else if (imagePath == null) {
                    Toast.makeText(ActivityAdd_Person.this, "Please Add Image!", Toast.LENGTH_SHORT).show();
                }else {
                    // Stores the image path and the path of the video copy, not the source video.
                    dbHelper.addContact(new FakeCall(binding.nameField.getText().toString(), binding.numberField.getText().toString(), imagePath, videoFile.toString()));
                    IntertitialAdsEvent.Strcheckad="StrClosed";
                    // Finishing after starting the call list keeps Back from returning to the
                    // filled form.
                    startActivity(new Intent(ActivityAdd_Person.this, ActivityInstantCall.class));
                    finish();
                }
			}
		});
	}

	/**
	 * The gallery pick returns under request code 77, which onActivityResult handles apart from
	 * resultCode.
	 */
	public final void pickImage() {
		IntertitialAdsEvent.Strcheckad="StrOpen";
		Intent intent = new Intent(Intent.ACTION_PICK,
				MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
		startActivityForResult(intent, 77);
	}

	@SuppressWarnings("deprecation")
	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		// This branch does not check resultCode. A cancelled pick can deliver null data, and the
		// resulting exception is caught and printed by the outer catch.
		if (requestCode == 77 && imagePickEnabled) {
			try {
				selectedUri = data.getData();
				if (selectedUri != null) {
					try {
						// getBitmap decodes the image from the Uri; an IOException skips the
						// remaining steps, so imagePath keeps its earlier value.
						selectedBitmap = MediaStore.Images.Media.getBitmap(
								getContentResolver(), selectedUri);
						Bitmap.createScaledBitmap(
								selectedBitmap, 200, 200, false);
						Toast.makeText(activity, "Image Uploaded Successfully", Toast.LENGTH_SHORT).show();
						binding.imagePlaceholder.setVisibility(View.GONE);
						binding.imageSelectedIcon.setVisibility(View.VISIBLE);
						Log.e("TAG", "onActivityResult: "+getRealPathFromUri(this,selectedUri));
						// May set imagePath to null when the Uri maps to no path; save then asks
						// for an image again.
						imagePath = getRealPathFromUri(this, selectedUri);
						binding.imagePreview.setImageURI(selectedUri);
						binding.imagePickButton.setImageResource(R.drawable.chngimgg);
					} catch (IOException e) {
						e.printStackTrace();
					}
				} else {
					Toast.makeText(getApplicationContext(), "Please Choose Image", Toast.LENGTH_SHORT).show();
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
		}

		// Video results are handled only when the picker returned RESULT_OK.
		if (resultCode == RESULT_OK) {
			if (requestCode == 7) {
				selectedUri = data.getData();
                String srcPath = getRealPathFromUri(this, selectedUri);
                // A Uri that cannot be mapped to a path leaves the video unset, as for images.
                if (srcPath == null) {
                    Toast.makeText(activity, "Please Add Video!", Toast.LENGTH_SHORT).show();
                    return;
                }
                File src = new File(srcPath);
                long fileSizeInByte = src.length();
                // Whole kilobytes, rounded down. Example: 12,582,912 bytes is 12288 KB and is
                // rejected; 10,240,000 bytes is exactly 10000 KB and is accepted.
                long fileSizeInKB = fileSizeInByte / 1024;
                if (fileSizeInKB <= 10000) {
                    Log.e("sacxhihi", "sacklsdofj" + fileSizeInKB);
                    String parentPath = Environment.getExternalStorageDirectory().getAbsolutePath() + "/Fake" + " Video Call/";
                    // The name carries date and time to the second, so two copies in the same
                    // second get one name and the later truncates the earlier.
                    String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss").format(new Date(new Date().getTime()));
                    String videoFileName = "VID_" + timeStamp;
                    parentPath = parentPath + File.separator + videoFileName + ".mp4";
                    videoFile = new File(parentPath);
                    try {
                        ActivityAdd_Person.copyFile(src, videoFile);

                        Log.e("sacxhihi", "sacklsdofj" + videoFile.getAbsolutePath());
                        // Runs only after a successful copy, so the preview and the changed icons
                        // mean videoFile holds a complete file.
                        Glide.with(activity).asGif().load(videoFile.getAbsolutePath()).into(binding.videoPreview);
                        binding.videoPlaceholder.setVisibility(View.GONE);
                        binding.videoSelectedIcon.setVisibility(View.VISIBLE);
                        binding.videoPickButton.setImageResource(R.drawable.chvdd);
                        Toast.makeText(this, "New Video Added..", Toast.LENGTH_SHORT).show();
                    } catch (IOException e) {
                        Log.e("sachiuhi", "==" + e.getMessage());
                        e.printStackTrace();
                        // A failed copy is no video: saving asks for one again.
                        videoFile = null;
                        Toast.makeText(activity, "Please Add Video!", Toast.LENGTH_SHORT).show();
                    }
                } else {
                    Toast.makeText(activity, "Please select maximum 10 MB size video", Toast.LENGTH_SHORT).show();
                }
			}
		}
	}

	/**
	 * Closes the helper opened in onCreate; database came from it and is not used after this.
	 */
	@Override
	public void onDestroy() {
		IntertitialAdsEvent.Strcheckad="StrClosed";
		dbHelper.close();
		super.onDestroy();
	}

}
