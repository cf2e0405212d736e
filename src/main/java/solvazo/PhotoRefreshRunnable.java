/*
 * When run, selects the given photo's file in the static MainFrame.fileChooser.
 */
package solvazo;

import solvazo.photo.Photo;

class PhotoRefreshRunnable implements Runnable {
    
	@Override
	public void run() {
        MainFrame.fileChooser.select(photo.getFile());
    }

	PhotoRefreshRunnable(MainFrame owner, Photo photo) {
		this.owner = owner;
		this.photo = photo;
	}

	final Photo photo;

	final MainFrame owner;

}
