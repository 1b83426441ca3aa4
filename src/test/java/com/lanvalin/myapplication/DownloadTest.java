/*
 * Tests the download and livery buttons of DetailModActivity against an HttpServer on the loopback
 * address. serve starts the server on a free port with two contexts. "/" answers any other path
 * with the same 3000 bytes and counts requests; "/dropped" sends 1000 bytes and then fails.
 * openServed points the chosen mod's links at that server before its page opens. finish waits for
 * a download task and then drains the loopers. Tests check the file in dirInstall, named after the
 * title, the balance in both SettingsAlien and preferences, and the latest toast.
 */
package com.lanvalin.myapplication;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.lanvalin.myapplication.config.SettingsAlien;
import com.lanvalin.myapplication.model.Bussid;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.util.Random;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

import static android.content.Context.MODE_PRIVATE;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** DOWNLOAD and LIVERY on a mod's page, against a file server on this machine. */
public class DownloadTest extends RobolectricCase {
    /**
     * Seeded random bytes are the same on every run. The saved file is compared with them byte for
     * byte.
     */
    private final byte[] served = new byte[3000];
    /**
     * Atomic because handlers run on the server's threads. A count of 0 proves nothing was
     * fetched.
     */
    private final AtomicInteger requests = new AtomicInteger();
    private HttpServer server;
    private String url;

    @Before
    public void serve() throws Exception {
        new Random(1).nextBytes(served);
        // Port 0 lets the system pick a free port, read back below. A backlog of 0 means the
        // system default.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        // The server picks the longest matching context, so every path except "/dropped" lands
        // here, including mod.bussidmod and livery.png.
        server.createContext("/", exchange -> {
            requests.incrementAndGet();
            // Declaring the full length lets the client read exactly the 3000 bytes.
            exchange.sendResponseHeaders(200, served.length);
            try (OutputStream body = exchange.getResponseBody()) {
                body.write(served);
            }
        });
        // Sends part of a file, then drops the connection.
        server.createContext("/dropped", exchange -> {
            // A length of 0 means a chunked response with no declared size. Throwing ends the
            // exchange before the closing chunk, so the client sees a broken stream after 1000
            // bytes instead of a clean end.
            exchange.sendResponseHeaders(200, 0);
            exchange.getResponseBody().write(served, 0, 1000);
            exchange.getResponseBody().flush();
            throw new IOException("connection dropped");
        });
        server.start();
        // The trailing slash lets file names be appended directly.
        url = "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    @After
    public void stop() {
        server.stop(0);
    }

    /** Opens the page of the home page's row position, with its files on the test server. */
    DetailModActivity openServed(MainActivity main, int position) {
        // Changes the shared catalogue object that the row hands to the page. The check compares
        // with the text "null", not a null reference. A mod whose livery is that text keeps it, so
        // its no-livery case still holds.
        Bussid mod = MainActivity.mods.get(position);
        mod.url_mods = url + "mod.bussidmod";
        if (!mod.url_livery.equals("null")) {
            mod.url_livery = url + "livery.png";
        }
        return openMod(main, position);
    }

    static void finish(android.os.AsyncTask<?, ?, ?> task) throws Exception {
        // The timeout turns a stuck download into a failure instead of a hang. idleAll then runs
        // what the task queued on the main thread, such as the toast.
        task.get(10, TimeUnit.SECONDS);
        idleAll();
    }

    @Test
    public void aModDownloadLandsAndCostsCoins() throws Exception {
        // 25 coins minus USE_COINS_FOR_MOD, which is 10, leaves the 15 checked below. The progress
        // dialog must appear before the task ends.
        SettingsAlien.COINS = 25;
        DetailModActivity detail = openServed(startMain(), 0);
        click(detail, R.string.download_mod);
        assertTrue(ShadowDialog.getLatestDialog() instanceof ProgressDialog);
        finish(detail.downMods);

        assertArrayEquals(served, Files.readAllBytes(new File(MainActivity.dirInstall, "School Bus Yellow.bussidmod").toPath()));
        assertEquals(15, SettingsAlien.COINS);
        assertEquals(15, detail.getSharedPreferences("Settings", MODE_PRIVATE).getInt("id", -1));
        assertEquals(detail.getString(R.string.finish), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aDroppedDownloadLeavesNoFileAndCostsNothing() throws Exception {
        SettingsAlien.COINS = 25;
        DetailModActivity detail = openServed(startMain(), 0);
        // Set after the page is open, so these are the links in place at the click. Both point at
        // the truncated response.
        MainActivity.URL_MOD = url + "dropped";
        MainActivity.URL_LIVERY = url + "dropped";
        click(detail, R.string.download_mod);
        finish(detail.downMods);
        assertEquals(detail.getString(R.string.failed_install), ShadowToast.getTextOfLatestToast());
        click(detail, R.string.download_livery);
        finish(detail.downLivery);

        // A broken transfer must leave neither file behind and must keep the 25 coins. Each
        // attempt must end with the failed_install toast.
        assertFalse(new File(MainActivity.dirInstall, "School Bus Yellow.bussidmod").exists());
        assertFalse(new File(MainActivity.dirInstall, "School Bus Yellow.png").exists());
        assertEquals(25, SettingsAlien.COINS);
        assertEquals(detail.getString(R.string.failed_install), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void anInstalledModIsNotDownloadedAgain() throws Exception {
        SettingsAlien.COINS = 25;
        DetailModActivity detail = openServed(startMain(), 0);
        // A one-byte file under the expected name counts as installed. The click then fetches
        // nothing, charges nothing and names the folder in its toast.
        Files.write(new File(MainActivity.dirInstall, "School Bus Yellow.bussidmod").toPath(), new byte[] {1});
        click(detail, R.string.download_mod);
        idleAll();
        assertEquals(0, requests.get());
        assertEquals(25, SettingsAlien.COINS);
        assertEquals(detail.getString(R.string.finish_install) + " /BUSSID/Mods ", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void tooFewCoinsShowsTheDialogAndDownloadsNothing() {
        // One coin short of the price.
        SettingsAlien.COINS = SettingsAlien.USE_COINS_FOR_MOD - 1;
        DetailModActivity detail = openServed(startMain(), 0);
        click(detail, R.string.download_mod);
        idleAll();

        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof AlertDialog && dialog.isShowing());
        assertEquals(detail.getString(R.string.no_coins),
                ((TextView) dialog.findViewById(androidx.appcompat.R.id.alertTitle)).getText().toString());
        assertEquals(0, requests.get());
        assertFalse(new File(MainActivity.dirInstall, "School Bus Yellow.bussidmod").exists());
    }

    @Test
    public void withRewardModeOffTheDownloadRunsWhateverTheBalance() throws Exception {
        // With reward mode "0", row 1 downloads from a balance of 0.
        SettingsAlien.ON_OFF_MODE_REWARD = "0";
        DetailModActivity detail = openServed(startMain(), 1);
        click(detail, R.string.download_mod);
        finish(detail.downMods);
        assertArrayEquals(served, Files.readAllBytes(new File(MainActivity.dirInstall, "Tanker Truck.bussidmod").toPath()));
    }

    @Test
    public void withAutomaticDownloadOffTheLinkGoesToAnotherApp() {
        // With automatic download "0", the link must leave in an ACTION_VIEW intent, and the
        // server must never be contacted.
        SettingsAlien.AUTOMATIC_LINK_DOWNLOAD = "0";
        DetailModActivity detail = openServed(startMain(), 0);
        click(detail, R.string.download_mod);

        Intent view = shadowOf(detail).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals(url + "mod.bussidmod", view.getDataString());
        assertEquals(0, requests.get());
    }

    @Test
    public void aModWithoutLiverySaysSo() {
        SettingsAlien.COINS = 25;
        // Row 1's livery stays "null", so the button must only toast the no-livery message with
        // the title. The second part checks that turning automatic download off starts no intent
        // in that case either.
        DetailModActivity detail = openServed(startMain(), 1);
        click(detail, R.string.download_livery);
        assertEquals(detail.getString(R.string.null_file_livery) + " Tanker Truck", ShadowToast.getTextOfLatestToast());
        assertEquals(0, requests.get());

        SettingsAlien.AUTOMATIC_LINK_DOWNLOAD = "0";
        ShadowToast.reset();
        click(detail, R.string.download_livery);
        assertNull(shadowOf(detail).getNextStartedActivity());
        assertEquals(detail.getString(R.string.null_file_livery) + " Tanker Truck", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aLiveryLandsAsPng() throws Exception {
        // The livery is saved as the title plus ".png". The stored 15 shows that it costs the same
        // 10 coins as a mod.
        SettingsAlien.COINS = 25;
        DetailModActivity detail = openServed(startMain(), 0);
        click(detail, R.string.download_livery);
        finish(detail.downLivery);

        assertArrayEquals(served, Files.readAllBytes(new File(MainActivity.dirInstall, "School Bus Yellow.png").toPath()));
        assertEquals(15, detail.getSharedPreferences("Settings", MODE_PRIVATE).getInt("id", -1));
    }
}
