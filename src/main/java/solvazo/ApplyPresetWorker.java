package solvazo;

import solvazo.photo.PhotoList;

import unnamed.PresetItem;
import unnamed.Triangle;
import unnamed.PresetStrings;
import unnamed.BackgroundTask;

class ApplyPresetWorker extends BackgroundTask<String, Void> {
    final MainFrame owner;
    final PresetItem item;
    final PhotoList photo;

    ApplyPresetWorker(MainFrame owner, String text, boolean key, PhotoList photo, PresetItem item) {
        super(text, key);
        this.owner = owner;
        this.photo = photo;
        this.item = item;
    }

    @Override
    protected String doInBackground() {

        try {

            owner.main.applyPreset(photo, item, -1);

        } catch (Throwable t) {
            MainFrame.log.error(Triangle.unscramble(""),t);
        }

        return PresetStrings.decode("");
    }

    @Override
    protected void done() {
        owner.finishTask();

        MainFrame.setProgress(Triangle.unscramble(""),"",0,0);

        owner.main.frame.getTableModel().setMode( 1 );

    }
}
