/*
 * Loads the photo at one index of the file array in a background task, clears it and initialises
 * it with that index. It then reports progress through MainFrame. An interrupt and any other
 * failure end the task with separate result texts instead of throwing.
 */
package solvazo;

import com.twelvemonkeys.util.BeanMap;

import java.io.File;

import solvazo.photo.Photo;
import unnamed.BackgroundTask;
import unnamed.ImageInfo;

class PhotoLoadWorker extends BackgroundTask<String, Void>
{
	@Override
	protected String doInBackground()
	{
		try
		{
			File f = files[index];
			Photo photo = owner.frame.photoLoader.load(f, null);
			photo.clear();
			photo.init(index, false, true);
			
			// Example: with 10 files and a done count of 3 this gives 7, so progress shows 7 of
			// 10. A done count of 0 gives 10 and skips the update.
			int done = files.length - owner.progress.getDoneCount();
			if(done < files.length)
				MainFrame.setProgress(ImageInfo.decode(""), Localizer.get(BeanMap.b_3(""))+" "+file.getName(), done, files.length);
		}
		catch(InterruptedException e)
		{
			return ImageInfo.decode("");
		}
		catch(Exception e)
		{
			return BeanMap.b_3("");
		}
		
		return ImageInfo.decode("");
	}

	PhotoLoadWorker(ProgressHost owner, String taskName, boolean cancellable, File[] files, int index, File file) { super(taskName, cancellable); this.owner=owner; this.files=files; this.index=index; this.file=file; }

	final ProgressHost owner;
	final File[] files;
	final int index;
	final File file;
}
