package unnamed;

public class PointCoordinateReader
	extends BaseWriter
{
	private static final Log log = createLog(PointCoordinateReader.class);

	public void readCoordinates(ReadContext context)
	{
		log.trace(TraceMessages.text((Object) ""));
		PointData ls = (PointData)context.current();
		double [] p = ls.getCoordinates();
		if(p != null)
		{
			context.setX(p[0]);
			context.setY(p[1]);
		}
	}

	public PointCoordinateReader()
	{
		super(DefaultConfig.DEFAULT);
	}
}
