package unnamed;

public class DormandPrince54Integrator
extends AdaptiveRungeKuttaStepper
{
    private static final String methodName = "Dormand-Prince 5(4)";
    private static final double[] c;
    private static final double[][] a;
    private static final double[] b7;
    private static final double e = -0.05086379716981132;
    private static final double e2 = 0.03697916666666667;
    private static final double e3 = -0.025;
    private static final double e4 = -0.0042527702905061394;
    private static final double e5 = 0.0012326388888888888;
    private static final double e6 = 0.0419047619047619;


    public DormandPrince54Integrator( double minStep, double maxStep, double scalAbsoluteTolerance, double scalRelativeTolerance )
    {
        super( "Dormand-Prince 5(4)", true, DormandPrince54Integrator.c, DormandPrince54Integrator.a, b7,
                new SixthOrderInterpolator(), minStep, maxStep, scalAbsoluteTolerance, scalRelativeTolerance );
    }

    public DormandPrince54Integrator( double minStep, double maxStep, double[] vecAbsoluteTolerance, double[] vecRelativeTolerance )
    {
        super( "Dormand-Prince 5(4)", true, c, a, b7,
                new SixthOrderInterpolator(), minStep, maxStep, vecAbsoluteTolerance, vecRelativeTolerance );
    }

    @Override
    public int getOrder()
    {
        return 5;
    }

    @Override
    public double computeErrorNorm( double[][] y, double[] k, double[] l, double step )
    {
        double sum = 0.0D;
        for( int i = 0; i < dimension; i++ )
        {
            double errorComponent = 0.0012326388888888888D * y[0][i] + -0.0042527702905061394D * y[2][i] + 0.03697916666666667D * y[3][i] +
                    -0.05086379716981132D * y[4][i] + 0.0419047619047619D * y[5][i] + -0.025D * y[6][i];
            double yScale = FastMath.max( FastMath.abs( k[i] ), FastMath.abs( l[i] ) );
            double tolerance = lowerBounds == null ?
                    initialScale + initialOffset * yScale : lowerBounds[i] + upperBounds[i] * yScale;
            double ratio = step * errorComponent / tolerance;
            sum += ratio * ratio;
        }

        return FastMath.sqrt( sum / dimension );
    }

    static
    {
        c = new double[]
        {
                1.0D / 5D,
                3D / 10D,
                4D / 5D,
                8D / 9D,
                1.0D,
                1.0D
        };

        a = new double[][]
                {
                        {
                                1.0D / 5D
                        },

                        {
                                3D / 40D, 9D / 40D
                        },

                        {
                                44D / 45D, -56D / 15D, 32D / 9D
                        },

                        {
                                19372D / 6561D, -25360D / 2187D, 64448D / 6561D, -212D / 729D
                        },

                        {
                                9017D / 3168D, -355D / 33D, 46732D / 5247D, 49D / 176D, -5103D / 18656D
                        },

                        {
                                35D / 384D, 0.0D, 500D / 1113D, 125D / 192D, -2187D / 6784D, 11D / 84D
                        }
                };

        b7 = (new double[]
                {
                        35D / 384D, 0.0D, 500D / 1113D, 125D / 192D, -2187D / 6784D, 11D / 84D, 0.0D
                });
    }
}
