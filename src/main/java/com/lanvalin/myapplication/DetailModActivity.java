/*
 * Shows the details of one mod and lets the user favorite it, download its mod file and download
 * its livery image into the install directory. The mod being shown is read from static fields on
 * MainActivity (title, category, image URL, download URLs, favorite item), so those must be set
 * before this activity starts. The DOWNLOAD and LIVERY view handlers choose between an in-app
 * download and opening the URL in an external app, and they check the file and the coin balance
 * first. The two AsyncTasks share one progress dialog field, write into the install directory
 * through fileInInstallDir, and deduct coins only after a successful download.
 */
package com.lanvalin.myapplication;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.bumptech.glide.Glide;
import com.lanvalin.myapplication.config.SettingsAlien;
import com.lanvalin.myapplication.config.SharedPreference;
import com.lanvalin.myapplication.config.Utils;
import com.lanvalin.myapplication.model.Bussid;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;
import java.net.URLConnection;
import java.util.List;

import static com.lanvalin.myapplication.MainActivity.CATEGORY_MOD;
import static com.lanvalin.myapplication.MainActivity.EXTENSI;
import static com.lanvalin.myapplication.MainActivity.IMAGE_URL;
import static com.lanvalin.myapplication.MainActivity.POSFAVORITE;
import static com.lanvalin.myapplication.MainActivity.TITLE_MOD;
import static com.lanvalin.myapplication.MainActivity.URL_LIVERY;
import static com.lanvalin.myapplication.MainActivity.URL_MOD;
import static com.lanvalin.myapplication.MainActivity.dirInstall;

/**
 * Screen for a single mod; the layout's buttons are wired to the public DOWNLOAD and LIVERY
 * methods, which is why they take a View.
 */
public class DetailModActivity extends AppCompatActivity {

    /**
     * Task for the mod file, replaced on each DOWNLOAD click that gets past the setting check,
     * because an AsyncTask instance can be executed only once.
     */
    DownloadMods downMods;
    /**
     * Task for the livery image, replaced on each LIVERY click that has a livery URL and automatic
     * download enabled.
     */
    DownloadLivery downLivery;
    /**
     * Progress dialog shared by both download tasks; each task's onPreExecute assigns a new dialog
     * here, and its later callbacks update and dismiss whatever this field holds then.
     */
    private ProgressDialog mProgressDialog;

    /**
     * Static and replaced in every onCreate; checkFavoriteItem dereferences it, so it must be
     * assigned before that method runs.
     */
    public static SharedPreference sharedPreference;
    /**
     * Heart icon whose tag, "red" or "gray", records whether the current item is a favorite; the
     * click listener reads the tag, not the stored list.
     */
    ImageView cekfav;

    /**
     * Sets up the toolbar with a back arrow that finishes the activity, sets the favorite icon
     * from stored favorites, shows a banner ad and fills the cover image, title and category from
     * MainActivity's static fields.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_detail_mod);

        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        toolbar.setNavigationIcon(getResources().getDrawable(R.drawable.ic_baseline_arrow_back_24));
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                finish();
            }
        });
        setTitle(getString(R.string.detail));
        toolbar.setTitleTextColor(getResources().getColor(android.R.color.white));

        // Created before checkFavoriteItem on the next lines, because that method reads favorites
        // through this field.
        sharedPreference = new SharedPreference();
        cekfav = findViewById(R.id.imgFav);
        // The tag set in each branch gives the click listener its starting state, which matches
        // what storage held when the screen opened.
        if (checkFavoriteItem(POSFAVORITE, DetailModActivity.this)) {
            cekfav.setBackground(getResources().getDrawable(R.drawable.ic_baseline_favorite_24));
            cekfav.setTag("red");
        } else {
            cekfav.setBackground(getResources().getDrawable(R.drawable.ic_baseline_favorite_border_24));
            cekfav.setTag("gray");
        }

        cekfav.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Toggling follows the tag: "gray" adds the item and turns the icon red, and any
                // other tag removes it, so the icon and the stored list change together on each
                // tap.
                String tag = cekfav.getTag().toString();
                if (tag.equalsIgnoreCase("gray")) {
                    sharedPreference.addFavorite(DetailModActivity.this,POSFAVORITE);
                    cekfav.setTag("red");
                    cekfav.setBackground(getResources().getDrawable(R.drawable.ic_baseline_favorite_24));
                } else {
                    sharedPreference.removeFavorite(DetailModActivity.this,POSFAVORITE);
                    cekfav.setTag("gray");
                    cekfav.setBackground(getResources().getDrawable(R.drawable.ic_baseline_favorite_border_24));
                }
            }
        });

        RelativeLayout layAdsbanner = findViewById(R.id.layAds);
        // The banner is placed into layAds by a helper in Utils.
        Utils.ShowMediumBannerNatives(DetailModActivity.this, layAdsbanner);

        ImageView imgCover = findViewById(R.id.imgCoverDetail);
        // Glide loads the cover from IMAGE_URL asynchronously and binds the request to this
        // activity's lifecycle.
        Glide.with(this).load(IMAGE_URL).into(imgCover);

        TextView txtTitle = findViewById(R.id.txtTitle);
        txtTitle.setText(TITLE_MOD);

        TextView txtCategory = findViewById(R.id.txtCategory);
        txtCategory.setText(CATEGORY_MOD);

    }

    /**
     * Decides how to get the mod: if AUTOMATIC_LINK_DOWNLOAD is not "1", URL_MOD opens externally.
     * Otherwise, with reward mode on, the balance must reach the price, for example COINS 15
     * against USE_COINS_FOR_MOD 10 passes and COINS 5 shows the no-coins dialog. A download starts
     * only when the target file does not exist yet; otherwise a toast says the mod is already
     * installed.
     */
    public void DOWNLOAD(View view) {

        if (SettingsAlien.AUTOMATIC_LINK_DOWNLOAD.equals("1")) {
            // A new task per click, since execute on an already-run AsyncTask throws
            // IllegalStateException.
            downMods = new DownloadMods();
            if (SettingsAlien.ON_OFF_MODE_REWARD.equals("1")) {
                if (SettingsAlien.COINS >= SettingsAlien.USE_COINS_FOR_MOD) {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                        // The file's existence is the only install marker: the path is dirInstall,
                        // a slash, TITLE_MOD and then EXTENSI, the same name DownloadMods writes.
                        File mediaStorageDir = new File(dirInstall + "/" + TITLE_MOD + EXTENSI);
                        if (!mediaStorageDir.exists()) {
                            try {
                                downMods.execute(URL_MOD);

                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        } else {

                            Toast.makeText(DetailModActivity.this, getString(R.string.finish_install) + " /BUSSID/Mods ", Toast.LENGTH_SHORT).show();
                        }
                    } else {
                        File mediaStorageDir = new File(dirInstall + "/" + TITLE_MOD + EXTENSI);
                        if (!mediaStorageDir.exists()) {
                            try {
                                downMods.execute(URL_MOD);

                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        } else {

                            Toast.makeText(DetailModActivity.this, getString(R.string.finish_install) + " /BUSSID/Mods ", Toast.LENGTH_SHORT).show();
                        }
                    }
                } else {
                    // Only a dismiss button is offered; nothing is downloaded or charged when the
                    // balance is short.
                    AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(DetailModActivity.this);

                    alertDialogBuilder.setCancelable(true);
                    alertDialogBuilder.setIcon(R.drawable.ic_baseline_warning_amber_24);
                    alertDialogBuilder.setTitle(getString(R.string.no_coins));
                    alertDialogBuilder.setMessage(getString(R.string.enough_coins));
                    alertDialogBuilder.setInverseBackgroundForced(true);

                    alertDialogBuilder.setNegativeButton(getString(R.string.no), new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    });

                    AlertDialog alert = alertDialogBuilder.create();
                    alert.show();
                }
            } else {
                // With reward mode off there is no balance check, yet DownloadMods.onPostExecute
                // still subtracts USE_COINS_FOR_MOD after a successful download.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                    File mediaStorageDir = new File(dirInstall + "/" + TITLE_MOD + EXTENSI);
                    if (!mediaStorageDir.exists()) {
                        try {
                            downMods.execute(URL_MOD);

                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    } else {

                        Toast.makeText(DetailModActivity.this, getString(R.string.finish_install) + " /BUSSID/Mods ", Toast.LENGTH_SHORT).show();
                    }
                } else {
                    File mediaStorageDir = new File(dirInstall + "/" + TITLE_MOD + EXTENSI);
                    if (!mediaStorageDir.exists()) {
                        try {
                            downMods.execute(URL_MOD);

                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    } else {

                        Toast.makeText(DetailModActivity.this, getString(R.string.finish_install) + " /BUSSID/Mods ", Toast.LENGTH_SHORT).show();
                    }
                }

            }
        } else {
            // The mod URL is handed to whatever app handles ACTION_VIEW for it, so no file check
            // or coin charge applies on this path.
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(URL_MOD));
            startActivity(intent);
        }

    }

    /**
     * Same decision tree as DOWNLOAD, but for the livery, saved as TITLE_MOD plus ".png". The
     * literal string "null" in URL_LIVERY marks a mod without a livery and is checked before
     * anything else on both paths. URL_LIVERY must not be a null reference, since equals is called
     * on it.
     */
    public void LIVERY(View view) {
        if (SettingsAlien.AUTOMATIC_LINK_DOWNLOAD.equals("1")) {
            // Compares with the four-letter text "null" as sent for mods that have no livery file,
            // not with a null reference.
            if (URL_LIVERY.equals("null")) {

                Toast.makeText(DetailModActivity.this, getString(R.string.null_file_livery) + " " + TITLE_MOD, Toast.LENGTH_SHORT).show();

            } else {
                downLivery = new DownloadLivery();
                if (SettingsAlien.ON_OFF_MODE_REWARD.equals("1")) {
                    // The livery is priced with the same USE_COINS_FOR_MOD value as the mod file.
                    if (SettingsAlien.COINS >= SettingsAlien.USE_COINS_FOR_MOD) {

                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                            // The existence check uses the same name DownloadLivery writes, so an
                            // image already on disk blocks a second download.
                            File mediaStorageDir = new File(dirInstall + "/" + TITLE_MOD + ".png");
                            if (!mediaStorageDir.exists()) {
                                try {
                                    downLivery.execute(URL_LIVERY);

                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            } else {

                                Toast.makeText(DetailModActivity.this, getString(R.string.finish_install_liveri) + " /BUSSID/Mods ", Toast.LENGTH_SHORT).show();
                            }
                        } else {
                            File mediaStorageDir = new File(dirInstall + "/" + TITLE_MOD + ".png");
                            if (!mediaStorageDir.exists()) {
                                try {
                                    downLivery.execute(URL_LIVERY);

                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            } else {

                                Toast.makeText(DetailModActivity.this, getString(R.string.finish_install_liveri) + " /BUSSID/Mods ", Toast.LENGTH_SHORT).show();
                            }
                        }
                    } else {
                        // Same no-coins dialog as in DOWNLOAD; it only dismisses.
                        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(DetailModActivity.this);

                        alertDialogBuilder.setCancelable(true);
                        alertDialogBuilder.setIcon(R.drawable.ic_baseline_warning_amber_24);
                        alertDialogBuilder.setTitle(getString(R.string.no_coins));
                        alertDialogBuilder.setMessage(getString(R.string.enough_coins));
                        alertDialogBuilder.setInverseBackgroundForced(true);

                        alertDialogBuilder.setNegativeButton(getString(R.string.no), new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                            }
                        });

                        AlertDialog alert = alertDialogBuilder.create();
                        alert.show();
                    }

                } else {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                        File mediaStorageDir = new File(dirInstall + "/" + TITLE_MOD + ".png");
                        if (!mediaStorageDir.exists()) {
                            try {
                                downLivery.execute(URL_LIVERY);

                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        } else {

                            Toast.makeText(DetailModActivity.this, getString(R.string.finish_install_liveri) + " /BUSSID/Mods ", Toast.LENGTH_SHORT).show();
                        }
                    } else {
                        File mediaStorageDir = new File(dirInstall + "/" + TITLE_MOD + ".png");
                        if (!mediaStorageDir.exists()) {
                            try {
                                downLivery.execute(URL_LIVERY);

                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        } else {

                            Toast.makeText(DetailModActivity.this, getString(R.string.finish_install_liveri) + " /BUSSID/Mods ", Toast.LENGTH_SHORT).show();
                        }
                    }

                }
            }
        }
        else if (URL_LIVERY.equals("null")) {
            Toast.makeText(DetailModActivity.this, getString(R.string.null_file_livery) + " " + TITLE_MOD, Toast.LENGTH_SHORT).show();
        } else {
            // Taken when AUTOMATIC_LINK_DOWNLOAD is not "1" and the mod has a livery. URL_LIVERY
            // goes to an external handler.
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(URL_LIVERY));
            startActivity(intent);
        }


    }

    /**
     * Downloads URL_MOD to the install directory. onPreExecute shows the dialog on the UI thread,
     * doInBackground copies the bytes and reports percentages, and onPostExecute reports the
     * outcome and charges coins only on success.
     */
    class DownloadMods extends AsyncTask<String, String, String> {

        /**
         * Written on the worker thread and read in onPostExecute; AsyncTask makes the write
         * visible to the UI-thread callback.
         */
        String result = "";

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            // Not cancelable, so the user waits for the task to end before going on.
            mProgressDialog = new ProgressDialog(DetailModActivity.this);
            mProgressDialog.setMessage(getString(R.string.download));
            mProgressDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
            mProgressDialog.setCancelable(false);
            mProgressDialog.show();
        }

        @Override
        protected String doInBackground(String... aurl) {
            int count;
            File file = null;

            try {
                // The first connection is opened to read the content length; the bytes themselves
                // come from url.openStream, which opens a second connection.
                URL url = new URL(aurl[0]);
                URLConnection conexion = url.openConnection();
                conexion.connect();

                int lengthOfFile = conexion.getContentLength();
                // The file name comes from TITLE_MOD, so it is checked to stay inside dirInstall
                // before anything is written; a name that escapes causes an IOException and the
                // catch below.
                file = fileInInstallDir(TITLE_MOD + EXTENSI);
                try (InputStream input = new BufferedInputStream(url.openStream());
                     OutputStream output = new FileOutputStream(file)) {

                    // The buffer is 1024 bytes, so progress is published about once per kilobyte
                    // read.
                    byte data[] = new byte[1024];

                    long total = 0;

                    while ((count = input.read(data)) != -1) {
                        total += count;
                        // total is a long, so total * 100 cannot overflow int arithmetic; for a
                        // 200000-byte file, 50000 bytes read gives 5000000 / 200000 = 25.
                        publishProgress("" + (int) ((total * 100) / lengthOfFile));
                        output.write(data, 0, count);
                    }
                }
                result = "true";

            } catch (Exception e) {
                // Any failure, including a bad URL, network errors or a rejected name, ends here.
                result = "false";
                // A partial file would count as installed, so it is removed.
                if (file != null) {
                    file.delete();
                }
            }
            // The outcome travels in the result field, not in the return value, which
            // onPostExecute ignores.
            return null;

        }


        /**
         * Runs on the UI thread; parses the string percentage back to an int for the horizontal
         * progress bar.
         */
        protected void onProgressUpdate(String... progress) {
            Log.d("ANDRO_ASYNC", progress[0]);
            mProgressDialog.setProgress(Integer.parseInt(progress[0]));
        }

        @Override
        protected void onPostExecute(String unused) {
            // Dismissed before the outcome toast, on success and on failure.
            mProgressDialog.dismiss();
            if (!result.equals("true")) {
                Toast.makeText(DetailModActivity.this, getString(R.string.failed_install), Toast.LENGTH_SHORT).show();
                return;
            }

            // Deducts the price and saves the balance under key "id" in the "Settings"
            // preferences; for example COINS 30 and price 10 store 20. apply writes
            // asynchronously, and the static COINS already holds the new value.
            SettingsAlien.COINS = SettingsAlien.COINS - SettingsAlien.USE_COINS_FOR_MOD;
            SharedPreferences mSettings = getSharedPreferences("Settings", MODE_PRIVATE);
            SharedPreferences.Editor editor = mSettings.edit();
            editor.putInt("id", SettingsAlien.COINS);
            editor.apply();
            Toast.makeText(DetailModActivity.this, getString(R.string.finish), Toast.LENGTH_SHORT).show();

        }

    }

    /**
     * Same flow as DownloadMods, but for URL_LIVERY saved as TITLE_MOD plus ".png", with
     * livery-specific dialog and toast texts.
     */
    class DownloadLivery extends AsyncTask<String, String, String> {

        String result = "";

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            mProgressDialog = new ProgressDialog(DetailModActivity.this);
            mProgressDialog.setMessage(getString(R.string.download_livery));
            mProgressDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
            mProgressDialog.setCancelable(false);
            mProgressDialog.show();
        }

        @Override
        protected String doInBackground(String... aurl) {
            int count;
            File file = null;

            try {
                URL url = new URL(aurl[0]);
                URLConnection conexion = url.openConnection();
                conexion.connect();

                int lengthOfFile = conexion.getContentLength();
                // Passes through the same directory check as the mod file.
                file = fileInInstallDir(TITLE_MOD + ".png");
                try (InputStream input = new BufferedInputStream(url.openStream());
                     OutputStream output = new FileOutputStream(file)) {

                    byte data[] = new byte[1024];

                    long total = 0;

                    while ((count = input.read(data)) != -1) {
                        total += count;
                        // Percentage computed as in DownloadMods: bytes so far times 100 divided
                        // by the reported length.
                        publishProgress("" + (int) ((total * 100) / lengthOfFile));
                        output.write(data, 0, count);
                    }
                }
                result = "true";

            } catch (Exception e) {
                // On failure the partial image is deleted so LIVERY's existence check will still
                // allow another try.
                result = "false";
                if (file != null) {
                    file.delete();
                }
            }
            return null;

        }


        protected void onProgressUpdate(String... progress) {
            Log.d("ANDRO_ASYNC", progress[0]);
            mProgressDialog.setProgress(Integer.parseInt(progress[0]));
        }

        @Override
        protected void onPostExecute(String unused) {
            mProgressDialog.dismiss();
            if (!result.equals("true")) {
                Toast.makeText(DetailModActivity.this, getString(R.string.failed_install), Toast.LENGTH_SHORT).show();
                return;
            }
            // Charges the same USE_COINS_FOR_MOD price and saves it under the same "id" key as a
            // mod download.
            SettingsAlien.COINS = SettingsAlien.COINS - SettingsAlien.USE_COINS_FOR_MOD;
            SharedPreferences mSettings = getSharedPreferences("Settings", MODE_PRIVATE);
            SharedPreferences.Editor editor = mSettings.edit();
            editor.putInt("id", SettingsAlien.COINS);
            editor.apply();
            Toast.makeText(DetailModActivity.this, getString(R.string.finish_livery) + " " + TITLE_MOD, Toast.LENGTH_SHORT).show();

        }

    }

    /**
     * Resolves name against dirInstall and returns the canonical file only if it lies inside that
     * directory. For example "Bus.png" resolves to dirInstall/Bus.png, while "../Bus.png" resolves
     * to the parent and throws. Appending the separator to the base means a sibling directory
     * whose name begins with the install directory's name does not pass the prefix test.
     */
    private static File fileInInstallDir(String name) throws IOException {
        File base = dirInstall.getCanonicalFile();
        File target = new File(dirInstall + "/" + name).getCanonicalFile();
        if (!target.getPath().startsWith(base.getPath() + File.separator)) {
            throw new IOException("Invalid file name: " + name);
        }
        return target;
    }

    /**
     * Scans the stored favorites in order with Bussid.equals and stops at the first match; a null
     * list or no match gives false.
     */
    public boolean checkFavoriteItem(Bussid checkProduct, Activity activity) {
        boolean check = false;
        List<Bussid> favorites = sharedPreference.getFavorites(activity);
        if (favorites != null) {
            for (Bussid product : favorites) {
                if (product.equals(checkProduct)) {
                    check = true;
                    break;
                }
            }
        }
        return check;
    }
}
