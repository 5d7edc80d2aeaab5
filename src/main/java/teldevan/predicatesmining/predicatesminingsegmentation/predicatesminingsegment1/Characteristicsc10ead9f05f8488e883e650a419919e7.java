/*
 * Builds a fixed set of four scorecard characteristics over the input fields age, occupation,
 * residenceState and validLicense. Each characteristic is a list of attributes, and each attribute
 * pairs a predicate with a partial score. The constructor calls four static factory methods in a
 * fixed order and passes their results to the KiePMMLCharacteristics superclass. Each factory
 * builds its predicates, wraps each one in a KiePMMLAttribute with its partial score, and groups
 * the attributes into one KiePMMLCharacteristic with a baseline score and reason code. The
 * factories share no state.
 */
package teldevan.predicatesmining.predicatesminingsegmentation.predicatesminingsegment1;

import java.util.Arrays;
import java.util.Collections;

import org.kie.pmml.api.enums.ARRAY_TYPE;
import org.kie.pmml.api.enums.BOOLEAN_OPERATOR;
import org.kie.pmml.api.enums.IN_NOTIN;
import org.kie.pmml.api.enums.OPERATOR;
import org.kie.pmml.commons.model.predicates.KiePMMLCompoundPredicate;
import org.kie.pmml.commons.model.predicates.KiePMMLSimplePredicate;
import org.kie.pmml.commons.model.predicates.KiePMMLSimpleSetPredicate;
import org.kie.pmml.models.scorecard.model.KiePMMLAttribute;
import org.kie.pmml.models.scorecard.model.KiePMMLCharacteristic;
import org.kie.pmml.models.scorecard.model.KiePMMLCharacteristics;

/**
 * Every characteristic and attribute name is this class name plus an index suffix. The suffix is
 * _N for the Nth characteristic, counting from zero in constructor order, and _N_M for that
 * characteristic's Mth attribute. For example, _2_1 is the second attribute of the third
 * (residenceState) characteristic. In this file the suffixes match the list positions.
 */
public class Characteristicsc10ead9f05f8488e883e650a419919e7 extends KiePMMLCharacteristics {

    public Characteristicsc10ead9f05f8488e883e650a419919e7() {
        // The superclass receives the four characteristics in the order of this list, and the
        // first index in their names (0 to 3) follows the same order.
        super("Characteristicsc10ead9f05f8488e883e650a419919e7", Collections.emptyList(),
                Arrays.asList(
                        getAgeCharacteristic(),
                        getOccupationCharacteristic(),
                        getResidenceStateCharacteristic(),
                        getValidLicenseCharacteristic()
                )
        );
    }

    /**
     * Splits age into four bands scored 10, 30, 40 and 25. Each band's bounds come from one
     * comparison or from an AND of two. For example, an age of 30 satisfies only the third band
     * (13 <= 30 and 30 < 44) and so gets 40.
     */
    private static KiePMMLCharacteristic getAgeCharacteristic() {
        // This upper bound is inclusive, and the next band's lower bound is also an inclusive 5.0.
        // An age of exactly 5 therefore satisfies both the first and second predicates, so the
        // order of attributes in the returned list decides which one applies.
        KiePMMLSimplePredicate ageAtMost5Predicate = KiePMMLSimplePredicate.builder("age", Collections.emptyList(), OPERATOR.LESS_OR_EQUAL)
                .withValue(5.0)
                .build();
        KiePMMLAttribute ageAtMost5 = KiePMMLAttribute.builder("Characteristicsc10ead9f05f8488e883e650a419919e7_0_0", Collections.emptyList(), ageAtMost5Predicate)
                .withPartialScore(10.0)
                .withComplexPartialScore(null)
                .build();
        KiePMMLSimplePredicate ageFrom5Predicate = KiePMMLSimplePredicate.builder("age", Collections.emptyList(), OPERATOR.GREATER_OR_EQUAL)
                .withValue(5.0)
                .build();
        KiePMMLSimplePredicate ageBelow12Predicate = KiePMMLSimplePredicate.builder("age", Collections.emptyList(), OPERATOR.LESS_THAN)
                .withValue(12.0)
                .build();
        // Under AND both child predicates must hold, which gives the half-open range 5 <= age <
        // 12. For an age of 11.9 both hold; for 12 the LESS_THAN check fails.
        KiePMMLCompoundPredicate age5To12Predicate = KiePMMLCompoundPredicate.builder(Collections.emptyList(), BOOLEAN_OPERATOR.AND)
                .withKiePMMLPredicates(Arrays.asList(
                        ageFrom5Predicate, ageBelow12Predicate
                ))
                .build();
        KiePMMLAttribute age5To12 = KiePMMLAttribute.builder("Characteristicsc10ead9f05f8488e883e650a419919e7_0_1", Collections.emptyList(), age5To12Predicate)
                .withPartialScore(30.0)
                .withComplexPartialScore(null)
                .build();
        KiePMMLSimplePredicate ageFrom13Predicate = KiePMMLSimplePredicate.builder("age", Collections.emptyList(), OPERATOR.GREATER_OR_EQUAL)
                .withValue(13.0)
                .build();
        KiePMMLSimplePredicate ageBelow44Predicate = KiePMMLSimplePredicate.builder("age", Collections.emptyList(), OPERATOR.LESS_THAN)
                .withValue(44.0)
                .build();
        KiePMMLCompoundPredicate age13To44Predicate = KiePMMLCompoundPredicate.builder(Collections.emptyList(), BOOLEAN_OPERATOR.AND)
                .withKiePMMLPredicates(Arrays.asList(
                        ageFrom13Predicate, ageBelow44Predicate
                ))
                .build();
        KiePMMLAttribute age13To44 = KiePMMLAttribute.builder("Characteristicsc10ead9f05f8488e883e650a419919e7_0_2", Collections.emptyList(), age13To44Predicate)
                .withPartialScore(40.0)
                .withComplexPartialScore(null)
                .build();
        // This band has only a lower bound, so every age from 45 upward, however large, satisfies
        // it and scores 25.
        KiePMMLSimplePredicate ageFrom45Predicate = KiePMMLSimplePredicate.builder("age", Collections.emptyList(), OPERATOR.GREATER_OR_EQUAL)
                .withValue(45.0)
                .build();
        KiePMMLAttribute ageFrom45 = KiePMMLAttribute.builder("Characteristicsc10ead9f05f8488e883e650a419919e7_0_3", Collections.emptyList(), ageFrom45Predicate)
                .withPartialScore(25.0)
                .withComplexPartialScore(null)
                .build();
        // The attributes are listed from the lowest ages to the highest. The baseline 0.0 and
        // reason code ABZ belong to the characteristic as a whole, not to any single band.
        return KiePMMLCharacteristic.builder("Characteristicsc10ead9f05f8488e883e650a419919e7_0", Collections.emptyList(),
                                          Arrays.asList(
                                                  ageAtMost5,
                                                  age5To12,
                                                  age13To44,
                                                  ageFrom45
                                          )
                )
                .withBaselineScore(0.0)
                .withReasonCode("ABZ")
                .build();
    }

    /**
     * Maps occupation to a partial score by set membership: -10, 10 or 5, for three pairs of
     * string values.
     */
    private static KiePMMLCharacteristic getOccupationCharacteristic() {
        // IN with ARRAY_TYPE.STRING tests whether the occupation value is one of the listed
        // strings. For "ASTRONAUT" this predicate holds and the attribute scores -10.
        KiePMMLSimpleSetPredicate skydiverOrAstronautPredicate = KiePMMLSimpleSetPredicate.builder("occupation", Collections.emptyList(), ARRAY_TYPE.STRING, IN_NOTIN.IN)
                .withValues(Arrays.asList("SKYDIVER", "ASTRONAUT"))
                .build();
        KiePMMLAttribute skydiverOrAstronaut = KiePMMLAttribute.builder("Characteristicsc10ead9f05f8488e883e650a419919e7_1_0", Collections.emptyList(), skydiverOrAstronautPredicate)
                .withPartialScore(-10.0)
                .withComplexPartialScore(null)
                .build();
        KiePMMLSimpleSetPredicate teacherOrInstructorPredicate = KiePMMLSimpleSetPredicate.builder("occupation", Collections.emptyList(), ARRAY_TYPE.STRING, IN_NOTIN.IN)
                .withValues(Arrays.asList("TEACHER", "INSTRUCTOR"))
                .build();
        KiePMMLAttribute teacherOrInstructor = KiePMMLAttribute.builder("Characteristicsc10ead9f05f8488e883e650a419919e7_1_1", Collections.emptyList(), teacherOrInstructorPredicate)
                .withPartialScore(10.0)
                .withComplexPartialScore(null)
                .build();
        KiePMMLSimpleSetPredicate programmerOrStudentPredicate = KiePMMLSimpleSetPredicate.builder("occupation", Collections.emptyList(), ARRAY_TYPE.STRING, IN_NOTIN.IN)
                .withValues(Arrays.asList("PROGRAMMER", "STUDENT"))
                .build();
        KiePMMLAttribute programmerOrStudent = KiePMMLAttribute.builder("Characteristicsc10ead9f05f8488e883e650a419919e7_1_2", Collections.emptyList(), programmerOrStudentPredicate)
                .withPartialScore(5.0)
                .withComplexPartialScore(null)
                .build();
        // No string appears in more than one of the three value sets, so at most one of these
        // predicates can hold for a given occupation. An occupation outside all six values
        // satisfies none of them.
        return KiePMMLCharacteristic.builder("Characteristicsc10ead9f05f8488e883e650a419919e7_1", Collections.emptyList(),
                                          Arrays.asList(
                                                  skydiverOrAstronaut,
                                                  teacherOrInstructor,
                                                  programmerOrStudent
                                          )
                )
                .withBaselineScore(0.0)
                .withReasonCode("OCC")
                .build();
    }

    /**
     * Scores residenceState by exact equality with one of three string codes, giving -10, 10 or 5.
     */
    private static KiePMMLCharacteristic getResidenceStateCharacteristic() {
        // EQUAL compares against a single value, unlike the set predicates used for occupation, so
        // each code needs its own predicate and attribute.
        KiePMMLSimplePredicate residenceStateApPredicate = KiePMMLSimplePredicate.builder("residenceState", Collections.emptyList(), OPERATOR.EQUAL)
                .withValue("AP")
                .build();
        KiePMMLAttribute residenceStateAp = KiePMMLAttribute.builder("Characteristicsc10ead9f05f8488e883e650a419919e7_2_0", Collections.emptyList(), residenceStateApPredicate)
                .withPartialScore(-10.0)
                .withComplexPartialScore(null)
                .build();
        KiePMMLSimplePredicate residenceStateKnPredicate = KiePMMLSimplePredicate.builder("residenceState", Collections.emptyList(), OPERATOR.EQUAL)
                .withValue("KN")
                .build();
        KiePMMLAttribute residenceStateKn = KiePMMLAttribute.builder("Characteristicsc10ead9f05f8488e883e650a419919e7_2_1", Collections.emptyList(), residenceStateKnPredicate)
                .withPartialScore(10.0)
                .withComplexPartialScore(null)
                .build();
        KiePMMLSimplePredicate residenceStateTnPredicate = KiePMMLSimplePredicate.builder("residenceState", Collections.emptyList(), OPERATOR.EQUAL)
                .withValue("TN")
                .build();
        KiePMMLAttribute residenceStateTn = KiePMMLAttribute.builder("Characteristicsc10ead9f05f8488e883e650a419919e7_2_2", Collections.emptyList(), residenceStateTnPredicate)
                .withPartialScore(5.0)
                .withComplexPartialScore(null)
                .build();
        // The three codes are distinct, so as with occupation a given residenceState satisfies at
        // most one predicate here.
        return KiePMMLCharacteristic.builder("Characteristicsc10ead9f05f8488e883e650a419919e7_2", Collections.emptyList(),
                                          Arrays.asList(
                                                  residenceStateAp,
                                                  residenceStateKn,
                                                  residenceStateTn
                                          )
                )
                .withBaselineScore(0.0)
                .withReasonCode("RES")
                .build();
    }

    /**
     * Scores the validLicense field as +1 when true and -1 when false. It uses two EQUAL
     * predicates whose values are Booleans rather than strings or numbers.
     */
    private static KiePMMLCharacteristic getValidLicenseCharacteristic() {
        KiePMMLSimplePredicate validLicenseTruePredicate = KiePMMLSimplePredicate.builder("validLicense", Collections.emptyList(), OPERATOR.EQUAL)
                .withValue(true)
                .build();
        KiePMMLAttribute validLicenseTrue = KiePMMLAttribute.builder("Characteristicsc10ead9f05f8488e883e650a419919e7_3_0", Collections.emptyList(), validLicenseTruePredicate)
                .withPartialScore(1.0)
                .withComplexPartialScore(null)
                .build();
        KiePMMLSimplePredicate validLicenseFalsePredicate = KiePMMLSimplePredicate.builder("validLicense", Collections.emptyList(), OPERATOR.EQUAL)
                .withValue(false)
                .build();
        KiePMMLAttribute validLicenseFalse = KiePMMLAttribute.builder("Characteristicsc10ead9f05f8488e883e650a419919e7_3_1", Collections.emptyList(), validLicenseFalsePredicate)
                .withPartialScore(-1.0)
                .withComplexPartialScore(null)
                .build();
        // This is the only one of the four characteristics given a null reason code, while its
        // baseline score is 0.0 like the rest.
        return KiePMMLCharacteristic.builder("Characteristicsc10ead9f05f8488e883e650a419919e7_3", Collections.emptyList(),
                                          Arrays.asList(
                                                  validLicenseTrue,
                                                  validLicenseFalse
                                          )
                )
                .withBaselineScore(0.0)
                .withReasonCode(null)
                .build();
    }
}
