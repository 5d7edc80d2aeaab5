/*
 * Tests score records through ScorecardExample, which wraps the segment-1 characteristics in a kie
 * scorecard model with points-below reason codes. Each test turns a space-separated field=value
 * string into a record, evaluates it with a fresh runtime context, and checks the returned score
 * or the reason-code points that the context collects.
 */
package teldevan.predicatesmining.predicatesminingsegmentation.predicatesminingsegment1;

import java.util.Map;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.params.ParameterizedTest;
import org.junit.jupiter.params.provider.CsvSource;
import org.kie.pmml.evaluator.core.PMMLRuntimeContextImpl;

import static org.junit.jupiter.api.Assertions.assertEquals;

class Characteristicsc10ead9f05f8488e883e650a419919e7Test {

    private static final String CLASS_COMMENT_RECORD = "age=8 occupation=TEACHER residenceState=KN validLicense=true";

    private Map<String, Object> reasonCodes;

    /**
     * Fields are split on single spaces, so no value can hold a space, and "occupation=" yields an
     * empty text value because an empty string fails Double parsing.
     */
    private Object score(String fields) {
        Map<String, Object> record = ScorecardExample.record(fields.split(" "));
        PMMLRuntimeContextImpl context = ScorecardExample.context(record);
        Object score = ScorecardExample.model().evaluate(record, context);
        // Only the output fields from the latest call are kept, so a test must call score before
        // reading reasonCodes.
        reasonCodes = context.getOutputFieldsMap();
        return score;
    }

    @Test
    void scoresTheClassCommentRecord() {
        assertEquals(51.0, score(CLASS_COMMENT_RECORD));
    }

    @Test
    void putsTheReasonCodePointsIntoTheOutputFields() {
        score(CLASS_COMMENT_RECORD);
        // assertEquals uses Map equality, so entry order in the output map does not matter.
        assertEquals(Map.of("ABZ", -30.0, "OCC", -10.0, "RES", -10.0), reasonCodes);
    }

    @ParameterizedTest
    @CsvSource({
            "age=5, 10.0",                                                 // the first matching band wins, not 5-12's 30
            "age=12 validLicense=true, 1.0",                               // between the 5-12 and 13-44 bands
            "age=44 validLicense=true, 1.0",                               // between the 13-44 and 45+ bands
            "occupation=CHEF residenceState=XX validLicense=true, 1.0",    // in no set
            "occupation= residenceState= validLicense=true, 1.0",          // empty values
            "validLicense=false, -1.0",
            "occupation=TEACHER residenceState=KN, 20.0",                  // absent age and validLicense
            "age=12 occupation=CHEF,",                                     // nothing matches: no score
    })
    void addsThePartialScoreOfTheFirstMatchingAttribute(String fields, Double expected) {
        // An empty trailing CSV column reaches expected as null, so the last row asserts that
        // evaluate returns null.
        assertEquals(expected, score(fields));
    }
}
