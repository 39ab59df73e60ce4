/*
 * Checks the Necessary Analysis tab on a four-case project with causes A and B and consequence Y,
 * set up before each test. calculate presses Calculate and returns the result table model. The
 * tests compare its rows with sums worked out from the case values. The last test carries results
 * on to the Log text and the Graph tab.
 */
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import javax.swing.table.TableModel;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

/** Jobs 16 and 17: the Necessary Analysis, its results, the log and the graph they feed. */
class NecessaryTest extends WindowTest {
    @BeforeEach
    void start() throws Exception {
        gui.project(new String[] {"A", "B", "Y"}, new Object[][] {
            {"c1", 0.9, 0.2, 0.8}, {"c2", 0.7, 0.6, 0.6}, {"c3", 0.3, 0.9, 0.2}, {"c4", 0.8, 0.1, 0.9}});
        gui.tab("Necessary Analysis");
        gui.settle();
        gui.run(() -> gui.frame.NA_consequence_selection.setSelectedItem("Y"));
    }

    TableModel calculate() throws Exception {
        gui.click("Calculate");
        gui.settle();
        return gui.frame.NA_table_result.getModel();
    }

    @Test
    void selectCausesAndCalculate() throws Exception {
        gui.click("Select All");
        gui.click("New Cause");
        gui.click("New Cause");
        gui.click("Delete Cause");
        gui.settle();
        assertEquals(1, gui.frame.NA_model_2.getRowCount());
        gui.run(() -> {
            // The single cause row gets ticks in columns 0 and 4, and column 5 of the first
            // selection table is unticked after Select All. The result then has six rows, with the
            // combined cause A.!B last.
            gui.frame.NA_model_2.setValueAt(true, 0, 0);
            gui.frame.NA_model_2.setValueAt(true, 0, 4);
            gui.frame.NA_model_1.setValueAt(false, 0, 5);
        });
        TableModel result = calculate();
        assertEquals("Results", gui.frame.NA_tab_control.getTitleAt(gui.frame.NA_tab_control.getSelectedIndex()));
        assertEquals("Consecuence | Cause | Consistency | Coverage | Consistency(F.A.) | Coverage(F.A.) | Percent | Significance | Percent(F.A.) | Significance(F.A.)",
            gui.row(result, -1));
        assertEquals(6, result.getRowCount());
        assertEquals("Y | A", result.getValueAt(0, 0) + " | " + result.getValueAt(0, 1));
        // A is 0.9, 0.7, 0.3, 0.8 and Y is 0.8, 0.6, 0.2, 0.9. The minimums sum to 2.4, against
        // 2.5 for Y and 2.7 for A.
        assertEquals(0.96, Float.parseFloat(result.getValueAt(0, 2).toString()), 1e-5, "sum min(A,Y) / sum Y");
        assertEquals(2.4 / 2.7, Float.parseFloat(result.getValueAt(0, 3).toString()), 1e-5, "sum min(A,Y) / sum A");
        assertEquals("0.75", result.getValueAt(0, 6), "share of cases with A >= Y");
        assertEquals("A.!B", result.getValueAt(5, 1));
        // 1 - B is 0.8, 0.4, 0.1, 0.9, so A.!B is 0.8, 0.4, 0.1, 0.8, and only c1 reaches its Y of
        // 0.8.
        assertEquals("0.25", result.getValueAt(5, 6), "A.!B is min(A, 1-B)");

        // Calculate switched to the Results sub-tab, so Parameters is selected again before
        // Unselect All is pressed.
        gui.tab("Parameters");
        gui.click("Unselect All");
        gui.settle();
        assertEquals(2, calculate().getRowCount(), "the consequence and the combined cause");
    }

    @Test
    void significanceShowsAboveHalfAsText() throws Exception {
        gui.click("Select All");
        TableModel result = calculate();
        // Row 2 tests Y against itself, so its percent is 1.
        assertEquals("Y", result.getValueAt(2, 1));
        assertEquals("0.35569124519945", result.getValueAt(2, 7), "z = (1 - 0.8 - 0.5/4) / 0.2 = 0.375");
        assertEquals(">0'5", result.getValueAt(0, 7), "z = (0.75 - 0.8 - 0.5/4) / 0.2 = -0.875 gives 0.81");
        gui.tab("Parameters");
        // The benchmark field is read when Calculate is pressed, so changing its text alone
        // changes the next result.
        gui.run(() -> gui.frame.NA_benchmark_proportion.setText("0.5"));
        result = calculate();
        assertEquals("0.06680720126886", result.getValueAt(2, 7), "z = (1 - 0.5 - 0.125) / 0.25 = 1.5 is 0.0668");
    }

    @Test
    void copyLinesToTheLogAndGraphThem() throws Exception {
        gui.click("Select All");
        gui.click("New Cause");
        gui.run(() -> {
            gui.frame.NA_model_2.setValueAt(true, 0, 0);
            gui.frame.NA_model_2.setValueAt(true, 0, 4);
        });
        calculate();
        gui.run(() -> gui.frame.NA_table_result.setRowSelectionInterval(1, 1));
        gui.click("Copy Selected Lines");
        gui.settle();
        String log = gui.frame.LO_log_text_control.getText();
        // The entry begins with a newline and a header, then lists the cases and parameters before
        // the copied line. Row 1 is B, so no line for A appears.
        assertTrue(log.startsWith("\nNecessary Analysis( "), log);
        assertTrue(log.contains("Cases: c1;c2;c3;c4;\nFuzzy Adjustment: 0.1\nBenchmark Proportion: 0.8\nConsequence: Y\n"), log);
        assertTrue(log.contains("\nB; ") && !log.contains("\nA; "), log);
        gui.click("Copy All Lines");
        gui.settle();
        log = gui.frame.LO_log_text_control.getText();
        // A.!B's consistency sums min(A.!B, Y) as 0.8 + 0.4 + 0.1 + 0.8 = 2.1, over 2.5 for Y,
        // which gives 0.84.
        assertTrue(log.contains("\nA; 0.96") && log.contains("\nA.!B; 0.84"), log);

        gui.run(() -> gui.frame.NA_table_result.setRowSelectionInterval(6, 6));
        gui.click("Graph Selected Lines");
        gui.tab("Graph");
        gui.settle();
        assertEquals("Y", gui.frame.GR_consequence_selection.getSelectedItem());
        assertEquals(1, gui.frame.GR_model.getRowCount());
        // The Graph tab takes Y as consequence and gets one cause row ticked in columns 0 and 4,
        // the same columns ticked in NA_model_2 above.
        assertEquals("true | false | false | false | true | false", gui.row(gui.frame.GR_model, 0));
    }
}
