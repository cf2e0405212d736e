package solvazo;

import javax.swing.UIManager;

import unnamed.LogTexts;
import unnamed.ThemeTexts;

class LookAndFeelSetter implements Runnable
{
	@Override
	public void run()
	{
		try
		{
			UIManager.LookAndFeelInfo[] infos = UIManager.getInstalledLookAndFeels();
			for(UIManager.LookAndFeelInfo info : infos)
				if(ThemeTexts.decode("").equals(info.getName()))
				{
					UIManager.setLookAndFeel(info.getClassName());
					break;
				}
		}
		catch (Exception e)
		{
			// If the preferred look and feel could not be set, fall back to the system look and feel
			try
			{
				UIManager.setLookAndFeel(UIManager.getSystemLookAndFeelClassName());
			}
			catch (Exception e1)
			{
				SolvaZoMain.log.fatal(LogTexts.decode(""), e);
			}
		}
	}

	LookAndFeelSetter(SolvaZoMain owner) { this.owner = owner; }

	final SolvaZoMain owner;
}
