/*
 * Compares the installed DNG converter version with the latest known one after the owner's check
 * has run in the background. On completion it parses both version strings and logs an error and
 * stops if either result is negative. When the latest version is newer, it shows an update dialog
 * and opens a link if the dialog's choice is 1. The finally block continues application startup on
 * every path, including the early return.
 */
package solvazo;

import javax.swing.SwingWorker;

import unnamed.UpdateDialog;
import unnamed.UpdateStrings;
import unnamed.Formats;

class VersionCheckWorker extends SwingWorker<String, Void> {
    final MainFrame owner;

    @Override
    protected String doInBackground()  {

        owner.checkDngConverter();

        return Formats.decode("");
    }

    @Override
    protected void done() {
        try {
        // Without a recorded installed version, the comparison is skipped entirely.
        if( SolvaZoMain.dngConverterVersion!=null ) {

            long installedVersion = owner.parseVersion(SolvaZoMain.dngConverterVersion);

            String latestVersionInfo = owner.main.getUpdateInfo().getLatestDngVersion();

            long latestVersion = owner.parseVersion(latestVersionInfo);

            // A negative parse result means a version could not be read.
            if (installedVersion < 0 || latestVersion < 0) {
                MainFrame.log.error(UpdateStrings.decode(""));
                return;
            }

            MainFrame.log.debug("Latest Version of Adobe DNG Converter: " + owner.main.getUpdateInfo().getLatestDngVersion() + "" + latestVersion + ") Installed Version: " + SolvaZoMain.dngConverterVersion + "" + installedVersion + "");

            // Only a strictly newer version shows the dialog. For example, installed 5 and latest
            // 7 show it, while equal values show nothing.
            if (latestVersion > installedVersion) {

                MainFrame.log.debug(Formats.decode(""));

                UpdateDialog updateFrame = new UpdateDialog(owner, "<html>Version <b style=\"color:#14A9FF;\">" + owner.main.getUpdateInfo().getLatestDngVersion() + "" + Localizer.translate(UpdateStrings.decode("")), "<html><p><strong>" + Localizer.translate(Formats.decode("")) + "</strong></p><p>" + Localizer.translate(UpdateStrings.decode("")) + "<br /><a style=\"color:#C0FF6A;\" href=\"https://photo-tools.example/install\">https://photo-tools.example/install</a></p></html>", Localizer.translate(Formats.decode("")));

                updateFrame.setVisible(true);

                // The dialog must be closed before getChoice is read here.
                if (updateFrame.getChoice() == 1)
                    owner.openLink(UpdateStrings.decode(""));
            }
        }

        } finally {
        // The call sits in finally so that a thrown exception or the early return still continues
        // startup.
        SolvaZoMain.getInstance().continueStartup();
        }
    }

    VersionCheckWorker(MainFrame owner) {
        super();
        this.owner = owner;
    }
}
