/*
 * Runnable that asks the application's controller to refresh with argument 2; run never reads the
 * stored photo.
 */
package solvazo.photo;

import solvazo.SolvaZoMain;

class RefreshTask implements Runnable {
    final Photo photo;

    @Override
    public void run() {
        SolvaZoMain.instance.getController().refresh(2);
    }

    RefreshTask(Photo photo) {
        this.photo = photo;
    }
}
