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
			Photo t = owner.frame.photoLoader.load(f, null);
			t.clear();
			t.init(index, false, true);
			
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

	PhotoLoadWorker(ProgressHost iowner, String msg, boolean sep, File[] fs, int ii, File currentFile) { super(msg, sep); owner=iowner; files=fs; index=ii; file=currentFile; }

	final ProgressHost owner;
	final File[] files;
	final int index;
	final File file;
}
