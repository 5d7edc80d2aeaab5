package teldevan.predicatesmining.predicatesminingsegmentation.predicatesminingsegment1;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.TreeMap;

import org.kie.api.pmml.PMMLRequestData;
import org.kie.memorycompiler.KieMemoryCompiler;
import org.kie.pmml.api.enums.REASONCODE_ALGORITHM;
import org.kie.pmml.evaluator.core.PMMLRuntimeContextImpl;
import org.kie.pmml.models.scorecard.model.KiePMMLScorecardModel;

/**
 * Example host: does the kie PMML runtime's part for the segment-1 characteristics. It holds them
 * in a scorecard model with reason codes on, scores one record given as field=value arguments and
 * prints the score and the reason-code points that the runtime context collects.
 */
public class ScorecardExample {

    static final String FILE_NAME = "PredicatesMining.pmml";
    static final String MODEL_NAME = "PredicatesMiningSegment1";

    static KiePMMLScorecardModel model() {
        // A fresh model on every call, so no state carries between scores.
        return new KiePMMLScorecardModel(FILE_NAME, MODEL_NAME, Collections.emptyList(),
                new Characteristicsc10ead9f05f8488e883e650a419919e7(), 0, true, REASONCODE_ALGORITHM.POINTS_BELOW, 0);
    }

    static PMMLRuntimeContextImpl context(Map<String, Object> record) {
        PMMLRequestData requestData = new PMMLRequestData("1", MODEL_NAME);
        record.forEach(requestData::addRequestParam);
        return new PMMLRuntimeContextImpl(requestData, FILE_NAME,
                new KieMemoryCompiler.MemoryCompilerClassLoader(ScorecardExample.class.getClassLoader()));
    }

    /** A number becomes a Double, true or false a Boolean; anything else stays text. */
    static Object parse(String value) {
        // Checked before the number parse; only lowercase "true" or "false" become Booleans, so
        // "True" stays text.
        if (value.equals("true") || value.equals("false")) {
            return Boolean.valueOf(value);
        }
        try {
            // This also accepts forms like "NaN", "Infinity" and "1e3", and an empty value falls
            // through to text.
            return Double.valueOf(value);
        } catch (NumberFormatException e) {
            return value;
        }
    }

    static Map<String, Object> record(String... fields) {
        Map<String, Object> record = new LinkedHashMap<>();
        for (String field : fields) {
            // The limit of 2 keeps later '=' in the value and turns "occupation=" into an empty
            // value. A field with no '=' throws here. On a duplicate key the later value wins but
            // keeps the first position.
            String[] pair = field.split("=", 2);
            record.put(pair[0], parse(pair[1]));
        }
        return record;
    }

    public static void main(String[] args) {
        Map<String, Object> record = record(args);
        PMMLRuntimeContextImpl context = context(record);
        Object score = model().evaluate(record, context);
        System.out.println("score: " + score);
        // Sorted by code so the printed order is stable.
        System.out.println("reason codes: " + new TreeMap<>(context.getOutputFieldsMap()));
    }
}
