package unnamed;

import static org.junit.jupiter.api.Assertions.assertEquals;

import org.junit.jupiter.api.Test;

class ZScoreTableTest {

    @Test
    void mapsProbabilityToScoreAndScoreToProbability() {
        assertEquals(0.0, ZScoreTable.approxNormalQuantile(0.5), 1e-12);
        assertEquals(3.2, ZScoreTable.approxNormalQuantile(10.0 / 11.0), 1e-9);
        assertEquals(5.0, ZScoreTable.approxNormalQuantile(1.0));
        assertEquals(-5.0, ZScoreTable.approxNormalQuantile(1e-9));
        assertEquals(ZScoreTable.TABLE[0][1], ZScoreTable.lookupProbability(-100), 0);
        assertEquals(0.0, ZScoreTable.lookupProbability(100), 0);
    }
}
