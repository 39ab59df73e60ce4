/*
 * Drives the Sufficient Analysis tab through the `gui` helper inherited from WindowTest, on a
 * three-case project with causes A and B and outcome Y. `truthTable` ticks the chosen causes and
 * presses Calculate to build the truth table. Rows are then ticked by filters or by hand, and
 * `minimise` presses Calculate again and reads the results table. Swing models are changed inside
 * `gui.run` and read through `gui.get` or `gui.row`, mostly after `settle`.
 */
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import javax.swing.table.TableModel;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

/** Jobs 18 to 21: the truth table, its filters, the minimisation and its results. */
class SufficientTest extends WindowTest {
    @BeforeEach
    void start() throws Exception {
        // Three cases: c1 (A 0.9, B 0.8, Y 0.9), c2 (0.8, 0.2, 0.9) and c3 (0.2, 0.9, 0.1); the
        // expected values below follow from these numbers.
        gui.project(new String[] {"A", "B", "Y"}, new Object[][] {{"c1", 0.9, 0.8, 0.9}, {"c2", 0.8, 0.2, 0.9}, {"c3", 0.2, 0.9, 0.1}});
        gui.tab("Sufficient Analysis");
        gui.settle();
        gui.run(() -> gui.frame.SA_consequence_selection.setSelectedItem("Y"));
    }

    /** Ticks these causes (by column) on Parameters and presses Calculate. */
    TableModel truthTable(int... causes) throws Exception {
        gui.tab("Parameters");
        // Clearing every tick first means only the columns passed in stay ticked, since row 0 of
        // `SA_model_1` holds one tick per variable column (0 = A, 1 = B, 2 = Y).
        gui.click("Unselect All");
        gui.settle();
        gui.run(() -> {
            for (int c : causes) gui.frame.SA_model_1.setValueAt(true, 0, c);
        });
        gui.click("Calculate");
        gui.settle();
        // The returned truth-table model is edited directly by later tests before `minimise` is
        // called.
        return gui.frame.SA_model_data;
    }

    TableModel minimise() throws Exception {
        gui.click("Calculate");
        gui.settle();
        // A second Calculate is expected to switch to the Results tab, which shows the
        // minimisation.
        assertEquals("Results", gui.frame.SA_tab_control.getTitleAt(gui.frame.SA_tab_control.getSelectedIndex()));
        return gui.frame.SA_table_result.getModel();
    }

    @Test
    void calculateBuildsTheTruthTableOfTheTickedCauses() throws Exception {
        gui.click("Calculate");
        // Calculate pressed before any Select All is expected to give this Information message.
        assertEquals("They are no information.", gui.message("Information"));
        gui.click("Select All");
        gui.settle();
        assertEquals(Boolean.TRUE, gui.frame.SA_model_1.getValueAt(0, 2));
        TableModel table = truthTable(0, 1);
        assertEquals("True Table", gui.frame.SA_tab_control.getTitleAt(1));
        assertEquals("* | A | B | Number | Percent | Consecuence (**) | Consistency | Consistency(F.A.) | Percent | Significance | Percent(F.A.) | Significance(F.A.)",
            gui.row(table, -1));
        // Two causes give 2^2 = 4 rows.
        assertEquals(4, table.getRowCount());
        // Row 1 is !A.B. Its consistency is sum of min(x,Y) over sum of x, with x = min(1-A,B) per
        // case: x = 0.1, 0.2, 0.8 sums to 1.1, the mins with Y sum to 0.4, and 0.4/1.1 = 0.3636.
        assertEquals("false | 0 | 1 | 1 | 0.33333334 | false | 0.36363637", gui.row(table, 1).substring(0, 51));
        // Row 3 is A.B: x = 0.8, 0.2, 0.2 sums to 1.2, the mins with Y sum to 1.1, and 1.1/1.2 =
        // 0.9167.
        assertEquals("false | 1 | 1 | 1 | 0.33333334 | false | 0.9166666", gui.row(table, 3).substring(0, 50));
        assertEquals(">0'5", table.getValueAt(3, 9), "significance above 0.5 as text");

        table = truthTable(1, 2);
        assertEquals("* | B | Y | Number", gui.row(table, -1).substring(0, 18), "a second table names its own causes");
    }

    @Test
    void filtersTickTheRowsThenMinimiseWithRemainders() throws Exception {
        TableModel table = truthTable(0, 1);
        gui.run(() -> {
            gui.frame.SA_condition_1.setSelectedItem(">");
            gui.frame.SA_number_1.setText("0");
            // Filter 1 keeps its default column and only gets its condition and number.
            gui.frame.SA_select_2.setSelectedItem("Consistency");
            gui.frame.SA_condition_2.setSelectedItem(">");
            gui.frame.SA_number_2.setText("0.8");
        });
        gui.click(gui.frame.SA_button_filter_1);
        gui.click(gui.frame.SA_button_filter_2);
        gui.settle();
        assertEquals("false true true true", column(table, 0), "rows with a case");
        // Rows 0 and 2 have consistency 1.0, row 3 has 0.9167 and row 1 has 0.3636.
        assertEquals("true false true true", column(table, 5), "rows of consistency above 0.8");
        TableModel result = minimise();
        assertEquals(2, result.getRowCount(), "row !A.!B has no case and joins A.!B and A.B into A");
        // The consistency of A is (0.9 + 0.8 + 0.1) / 1.9 = 0.947. The implicant row and the
        // solution row are both A.
        assertEquals("Y | A | 0.9473684 | 0.94736844", gui.row(result, 0).substring(0, 30));
        assertEquals("Y | A | 0.9473684 | 0.94736844", gui.row(result, 1).substring(0, 30));
    }

    @Test
    void minimiseCellsTickedByHand() throws Exception {
        TableModel table = truthTable(0, 1);
        gui.run(() -> {
            // Column 0 is ticked on every row, and column 5 (consequence) only on rows 1 (!A.B)
            // and 2 (A.!B).
            for (int r = 0; r < 4; r++) table.setValueAt(true, r, 0);
            table.setValueAt(true, 1, 5);
            table.setValueAt(true, 2, 5);
        });
        TableModel result = minimise();
        // `column` joins values with single spaces, and implicant names contain none, so each
        // space marks a new value.
        assertEquals("!A.B, A.!B, !A.B+A.!B", column(result, 1).replace(" ", ", "));
        // The solution's membership is the max of its terms: 0.2, 0.8, 0.8 sums to 1.8, the mins
        // with Y sum to 1.1, and 1.1/1.8 = 0.611.
        assertEquals("0.36363637 1.0 0.61111116", column(result, 2), "consistency of each implicant and the solution");
    }

    @Test
    void minimiseFiveCausesWithThirtyTwoPrimeImplicants() throws Exception {
        gui.tab("Data");
        for (String v : new String[] {"C", "D", "E"}) {
            gui.click("New Variable");
            // New variables land after Y, so the causes C, D, E become columns 3 to 5 and the
            // table has 2^5 = 32 rows.
            gui.answer("Input", v);
        }
        gui.tab("Sufficient Analysis");
        gui.settle();
        gui.run(() -> gui.frame.SA_consequence_selection.setSelectedItem("Y"));
        TableModel table = truthTable(0, 1, 3, 4, 5);
        // Rows of one or four ones have a case and no consequence, rows 0 and 3 (!A.!B.!C.!D.!E and
        // !A.!B.!C.D.E) must be covered and the rest are remainders: 32 prime implicants.
        gui.run(() -> {
            for (int r = 0; r < 32; r++) {
                // The lowest bit is E, so r = 3 is !A.!B.!C.D.E.
                int ones = Integer.bitCount(r);
                table.setValueAt(ones == 1 || ones == 4 || r == 0 || r == 3, r, 0);
                // With five causes the consequence column moves from index 5 to 8.
                table.setValueAt(r == 0 || r == 3, r, 8);
            }
        });
        TableModel result = minimise();
        assertEquals("!A.!B.!C.!D.!E !B.!C.D.E !A.!B.!C.!D.!E+!B.!C.D.E !A.!B.!C.!D.!E !A.!C.D.E !A.!B.!C.!D.!E+!A.!C.D.E"
            + " !A.!B.!C.!D.!E !A.!B.D.E !A.!B.!C.!D.!E+!A.!B.D.E", column(result, 1), "three solutions of two implicants");
    }

    @Test
    void copyResultsToTheLogAndGraphThem() throws Exception {
        TableModel table = truthTable(0, 1);
        gui.run(() -> {
            for (int r = 0; r < 4; r++) table.setValueAt(true, r, 0);
            table.setValueAt(true, 2, 5);
            table.setValueAt(true, 3, 5);
        });
        minimise();
        gui.click("Copy All Lines");
        gui.settle();
        String log = gui.frame.LO_log_text_control.getText();
        assertTrue(log.startsWith("\nSufficient Analysis( "), log);
        assertTrue(log.contains("Consequence: Y\n") && log.contains("\nA; 0.9473684; 0.94736844; "), log);
        // Row 1 is the solution row A, which is the one graphed.
        gui.run(() -> gui.frame.SA_table_result.setRowSelectionInterval(1, 1));
        gui.click("Graph Selected Lines");
        gui.tab("Graph");
        gui.settle();
        assertEquals("Y", gui.frame.GR_consequence_selection.getSelectedItem());
        assertEquals("true | false | false | false | false | false", gui.row(gui.frame.GR_model, 0));
    }

    String column(TableModel table, int c) throws Exception {
        return gui.get(() -> {
            StringBuilder s = new StringBuilder();
            // Row 0 gets no leading space, so values are separated by exactly one space.
            for (int r = 0; r < table.getRowCount(); r++) s.append(r == 0 ? "" : " ").append(table.getValueAt(r, c));
            return s.toString();
        });
    }
}
