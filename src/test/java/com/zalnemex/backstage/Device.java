/*
 * Makes the phone's camera, gallery, crop screen and media store answer an app run under
 * Robolectric. The constructor registers three activities with intent filters in the shadow
 * package manager, so the app's implicit intents resolve to them. It also installs the Media
 * provider under the media store authority and seeds four solid-colour JPEGs. The driver passes
 * each intent the app starts to answer, which acts as the matching app and hands the result back
 * through the requester's shadow, and calls scan to take in files reported to the media scanner.
 * Every insert goes through add, whose set of known paths keeps each file to one row.
 */
package com.zalnemex.backstage;

import android.app.Activity;
import android.app.Application;
import android.content.ComponentName;
import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Intent;
import android.content.IntentFilter;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.Uri;
import android.os.Environment;
import android.os.ParcelFileDescriptor;
import android.provider.MediaStore;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowMediaScannerConnection;
import org.robolectric.shadows.ShadowPackageManager;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.HashSet;
import java.util.Set;

import static org.robolectric.Shadows.shadowOf;

/**
 * The phone's own apps, for the driver: the camera (ACTION_IMAGE_CAPTURE), the gallery (ACTION_PICK
 * on images) and the crop screen (com.android.camera.action.CROP) answer the app's intents as they
 * do on a device, and the media store holds the phone's pictures: four already in DCIM/Camera, then
 * each one the camera takes or the media scanner is told of.
 */
class Device {
    /**
     * Package-visible; the same string builds the crop filter in the constructor and selects the
     * crop branch in answer.
     */
    static final String CROP = "com.android.camera.action.CROP";
    /**
     * Its length sets how many pictures are seeded and the cycle of camera colours: the first shot
     * uses index 0, and the fifth wraps back to index 0.
     */
    private static final int[] COLORS = {Color.rgb(200, 60, 60), Color.rgb(60, 160, 80), Color.rgb(60, 90, 200), Color.rgb(220, 180, 40)};

    private final Application app;
    /**
     * Absolute paths already inserted; add checks it, so a path reported several times makes one
     * row.
     */
    private final Set<String> known = new HashSet<>();
    /**
     * How many of the shadow's broadcast intents scan has already looked at; it only grows, so
     * each broadcast is examined once.
     */
    private int broadcastsSeen;
    private int shots;
    /** What the phone's apps did last, for the screen's description. */
    String last;

    Device(Application app) {
        this.app = app;
        ShadowPackageManager pm = shadowOf(app.getPackageManager());
        install(pm, "Camera", MediaStore.ACTION_IMAGE_CAPTURE, null);
        install(pm, "Gallery", Intent.ACTION_PICK, "image/*");
        install(pm, "Crop", CROP, "image/*");
        // Must come before the seeding loop, since add inserts through the content resolver, which
        // needs the provider registered for MediaStore.AUTHORITY.
        Robolectric.setupContentProvider(Media.class, MediaStore.AUTHORITY);
        File roll = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM), "Camera");
        for (int i = 0; i < COLORS.length; i++) {
            // i = 0 gives IMG_0001.jpg; each file is written first and then recorded through add.
            add(write(new File(roll, "IMG_000" + (i + 1) + ".jpg"), picture(640, 480, COLORS[i])));
        }
    }

    private static void install(ShadowPackageManager pm, String name, String action, String type) {
        ComponentName component = new ComponentName("com.android.device", "com.android.device." + name);
        pm.addActivityIfNotPresent(component);
        IntentFilter filter = new IntentFilter(action);
        // Implicit intents given to startActivity are matched as carrying CATEGORY_DEFAULT, so a
        // filter without it would not resolve.
        filter.addCategory(Intent.CATEGORY_DEFAULT);
        try {
            if (type != null) filter.addDataType(type);
        } catch (IntentFilter.MalformedMimeTypeException e) {
            throw new IllegalArgumentException(e);
        }
        pm.addIntentFilterForActivity(component, filter);
    }

    private static Bitmap picture(int width, int height, int color) {
        Bitmap b = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        b.eraseColor(color);
        return b;
    }

    /**
     * Creates the parent folders, writes JPEG at quality 90 and returns the same file, so calls
     * chain into add; an IOException is rethrown unchecked.
     */
    private static File write(File file, Bitmap picture) {
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            picture.compress(Bitmap.CompressFormat.JPEG, 90, out);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        return file;
    }

    /** Puts a picture file into the media store, once. */
    private void add(File file) {
        // HashSet.add returns false for a path already present, so a repeated path returns here
        // with no second insert.
        if (!known.add(file.getAbsolutePath())) return;
        ContentValues values = new ContentValues();
        values.put(MediaStore.Images.Media.DATA, file.getAbsolutePath());
        values.put(MediaStore.Images.Media.DISPLAY_NAME, file.getName());
        values.put(MediaStore.Images.Media.MIME_TYPE, "image/jpeg");
        // Seconds plus the count of known paths: four pictures seeded within one second T get T+1
        // to T+4, so rows added in the same second still order by insertion, which newest relies
        // on.
        values.put(MediaStore.Images.Media.DATE_ADDED, System.currentTimeMillis() / 1000 + known.size());
        app.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
    }

    /** The media scanner takes in the files the app told it of, by call or by broadcast. */
    void scan() {
        // The shadow keeps every path ever passed to MediaScannerConnection.scanFile, so the same
        // paths come back on each call and the known set drops repeats; paths whose file is gone
        // are skipped.
        for (String path : ShadowMediaScannerConnection.getSavedPaths()) {
            if (new File(path).exists()) add(new File(path));
        }
        java.util.List<Intent> sent = shadowOf(app).getBroadcastIntents();
        for (; broadcastsSeen < sent.size(); broadcastsSeen++) {
            Intent b = sent.get(broadcastsSeen);
            // Only scan-file broadcasts with a data Uri whose path exists are taken; a skipped
            // broadcast is still passed over for good by the loop's index.
            if (Intent.ACTION_MEDIA_SCANNER_SCAN_FILE.equals(b.getAction()) && b.getData() != null
                    && new File(b.getData().getPath()).exists()) {
                add(new File(b.getData().getPath()));
            }
        }
    }

    /**
     * Answers an intent meant for one of the phone's apps, with the result handed to the requester;
     * false if none of them takes it.
     */
    boolean answer(Intent intent, Activity requester) throws IOException {
        Intent result = null;
        int code = Activity.RESULT_OK;
        // String.valueOf turns a null action into "null", which matches no branch and returns
        // false.
        String action = String.valueOf(intent.getAction());
        if (action.equals(MediaStore.ACTION_IMAGE_CAPTURE)) {
            // When set, the photo goes to this Uri's path, read as a plain file path.
            Uri out = intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
            File dcim = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM), "Camera");
            File photo = out != null ? new File(out.getPath()) : new File(dcim, "IMG_" + System.currentTimeMillis() + ".jpg");
            // shots++ % 4 cycles the colours: the first capture is COLORS[0], the second
            // COLORS[1].
            Bitmap frame = picture(640, 480, COLORS[shots++ % COLORS.length]);
            add(write(photo, frame));
            // With EXTRA_OUTPUT the camera hands back no data; without it, a thumbnail.
            if (out == null) result = new Intent().putExtra("data", Bitmap.createScaledBitmap(frame, 160, 120, true));
            last = "camera took " + photo;
        } else if (action.equals(Intent.ACTION_PICK)) {
            // With an empty store newest is null, so the result is RESULT_CANCELED with no data
            // and last reads "gallery picked null".
            Uri newest = newest();
            if (newest == null) {
                code = Activity.RESULT_CANCELED;
            } else {
                result = new Intent().setData(newest);
            }
            last = "gallery picked " + newest;
        } else if (action.equals(CROP)) {
            Bitmap source;
            // A media Uri ending in an id reaches Media.openFile, which opens the file that row's
            // _data names.
            try (InputStream in = app.getContentResolver().openInputStream(intent.getData())) {
                source = BitmapFactory.decodeStream(in);
            }
            // Centre square: a 640 by 480 source gives side 480, x offset (640 - 480) / 2 = 80 and
            // y offset 0.
            int side = Math.min(source.getWidth(), source.getHeight());
            Bitmap square = Bitmap.createBitmap(source, (source.getWidth() - side) / 2, (source.getHeight() - side) / 2, side, side);
            // outputX and outputY default to side, so without them the crop stays 480 by 480.
            Bitmap cropped = Bitmap.createScaledBitmap(square, intent.getIntExtra("outputX", side), intent.getIntExtra("outputY", side), true);
            Uri out = intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
            // Written only when EXTRA_OUTPUT is given, and unlike a camera photo the crop is not
            // added to the media store.
            if (out != null) write(new File(out.getPath()), cropped);
            result = new Intent().setData(out);
            if (intent.getBooleanExtra("return-data", false)) result.putExtra("data", cropped);
            last = "crop cut " + intent.getData() + (out != null ? " into " + out : "");
        } else {
            return false;
        }
        try {
            // A RuntimeException here is dropped, so answer still returns true when the requester
            // receives nothing.
            shadowOf(requester).receiveResult(intent, code, result);
        } catch (RuntimeException notAskedFor) {
            // started without a request code
        }
        return true;
    }

    /**
     * Only _ID is read; DATE_ADDED descending puts the last added row first, and an empty table
     * gives null.
     */
    private Uri newest() {
        try (Cursor c = app.getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                new String[]{MediaStore.Images.Media._ID}, null, null, MediaStore.Images.Media.DATE_ADDED + " DESC")) {
            return c.moveToFirst() ? ContentUris.withAppendedId(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, c.getLong(0)) : null;
        }
    }

    /** The media store's pictures, in a table of the columns the media provider names. */
    public static class Media extends ContentProvider {
        private SQLiteDatabase db;

        @Override
        public boolean onCreate() {
            // create(null) makes an in-memory database, so each new provider starts empty.
            db = SQLiteDatabase.create(null);
            // Column names match the MediaStore constants add uses, so its ContentValues insert
            // directly.
            db.execSQL("CREATE TABLE images (_id INTEGER PRIMARY KEY AUTOINCREMENT, _data TEXT, _display_name TEXT, mime_type TEXT, date_added INTEGER)");
            return true;
        }

        private static boolean byId(Uri uri) {
            // True for a Uri like .../images/media/7 whose last segment is all digits, false for
            // the collection Uri.
            return uri.getLastPathSegment().matches("\\d+");
        }

        /** The selection, narrowed to the picture a Uri that ends in an id names. */
        private static String where(Uri uri, String selection) {
            // For .../media/7 with selection "mime_type = ?" this gives "_id = ? AND (mime_type =
            // ?)"; without an id the selection passes through unchanged.
            return byId(uri) ? "_id = ?" + (selection == null ? "" : " AND (" + selection + ")") : selection;
        }

        /** The selection's values, the id first where the Uri names one. */
        private static String[] values(Uri uri, String[] args) {
            if (!byId(uri)) return args;
            // The id fills the first placeholder written by where: args ["image/jpeg"] for
            // .../media/7 become ["7", "image/jpeg"].
            String[] all = new String[1 + (args == null ? 0 : args.length)];
            all[0] = uri.getLastPathSegment();
            if (args != null) System.arraycopy(args, 0, all, 1, args.length);
            return all;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
            return db.query("images", projection, where(uri, selection), values(uri, args), null, null, order);
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            // Appends the new row id to the external images Uri, the form byId recognises in later
            // calls.
            return ContentUris.withAppendedId(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, db.insert("images", null, values));
        }

        @Override
        public String getType(Uri uri) {
            return "image/jpeg";
        }

        @Override
        public ParcelFileDescriptor openFile(Uri uri, String mode) throws FileNotFoundException {
            // Reads the row's _data path; a Uri without an id is unfiltered, and the first row
            // returned is opened.
            try (Cursor c = query(uri, new String[]{MediaStore.Images.Media.DATA}, null, null, null)) {
                if (!c.moveToFirst()) throw new FileNotFoundException(uri.toString());
                // Opened read-only whatever mode is asked.
                return ParcelFileDescriptor.open(new File(c.getString(0)), ParcelFileDescriptor.MODE_READ_ONLY);
            }
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return db.delete("images", where(uri, selection), values(uri, args));
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return db.update("images", values, where(uri, selection), values(uri, args));
        }
    }
}
