package unnamed;

public class PointCoordinateReader
	extends BaseWriter
{
	private static final Log log = getLogger(PointCoordinateReader.class);

	public void transform(ReadContext context)
	{
		log.trace(TraceMessages.text((Object) ""));
		PointData ls = (PointData)context.getNode();
		double [] p = ls.getCoordinates();
		if(p != null)
		{
			context.setX(p[0]);
			context.setY(p[1]);
		}
	}

	public PointCoordinateReader()
	{
		super(Tags.DEFAULT_PROFILE);
	}
}
