/*
 * Drives the Data and Converted Data tabs through Gui to check adding and deleting cases and
 * variables, editing cells, Copy All, conversion by trajectory points and Filter Case. Each test
 * builds its own project with gui.project, which ticks every case and copies raw values to the
 * converted table. The table models are then read back as rows joined by " | " through gui.row. A
 * dialog opened by a click is answered before settle is called, because settle fails while any
 * dialog is still showing.
 */
import static org.junit.jupiter.api.Assertions.assertEquals;

import java.util.List;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JTable;
import javax.swing.JTextField;
import org.junit.jupiter.api.Test;

/** Jobs 7 to 10, 13 and 14: cases, variables, editing, Copy All, Convert and Filter Case. */
class DataTest extends WindowTest {
    /** Ticks rows of the table in the delete dialog, then OK. */
    void delete(String title, int... rows) throws Exception {
        // The caller's row indexes are set to true in column 0 of the first JTable found in the
        // dialog, on the event thread, before OK is pressed.
        JDialog d = gui.dialog(title);
        gui.run(() -> {
            JTable table = Gui.find(d, JTable.class, t -> true).get(0);
            for (int r : rows) table.getModel().setValueAt(true, r, 0);
        });
        gui.ok(d);
        gui.settle();
    }

    @Test
    void newAndDeleteCases() throws Exception {
        gui.project(new String[] {"A"}, new Object[][] {{"c1", 1}, {"c2", 2}, {"c3", 3}, {"c4", 4}});
        gui.click("Delete Case");
        // Rows 0 and 2 tick c1 and c3, so c2 and c4 remain. The converted table keeps its tick
        // column ahead of the name, hence the leading true.
        delete("Delete case", 0, 2);
        assertEquals(2, gui.frame.CD_table_model.getRowCount());
        assertEquals("c2 | 2.0", gui.row(gui.frame.DA_table_model, 0));
        assertEquals("true | c4 | 4.0", gui.row(gui.frame.CD_table_model, 1));
    }

    @Test
    void newAndDeleteVariables() throws Exception {
        gui.project(new String[] {"A", "B", "C", "D"}, new Object[][] {{"c1", 1, 2, 3, 4}});
        gui.click("Delete Variable");
        // Deleting A and C leaves B and D, and the variable selection combo shrinks to those two
        // entries.
        delete("Delete variable", 0, 2);
        assertEquals("Name | B | D", gui.row(gui.frame.DA_table_model, -1));
        assertEquals("c1 | 2.0 | 4.0", gui.row(gui.frame.DA_table_model, 0));
        assertEquals("true | c1 | 2.0 | 4.0", gui.row(gui.frame.CD_table_model, 0));
        assertEquals(2, gui.frame.DA_variable_selection.getItemCount());
    }

    @Test
    void editRawAndConvertedValuesAndCopyAll() throws Exception {
        gui.project(new String[] {"A"}, new Object[][] {{"c1", 1}});
        gui.run(() -> {
            // Values are set as text, as a cell editor would pass them. Column 0 renames the case,
            // and the converted row follows the new name.
            gui.frame.DA_table_model.setValueAt("2.5", 0, 1);
            gui.frame.DA_table_model.setValueAt("d1", 0, 0);
            gui.frame.CD_table_model.setValueAt("0.7", 0, 2);
            gui.frame.CD_table_model.setValueAt(false, 0, 0);
        });
        assertEquals("d1 | 2.5", gui.row(gui.frame.DA_table_model, 0));
        assertEquals("false | d1 | 0.7", gui.row(gui.frame.CD_table_model, 0));
        gui.run(() -> gui.frame.DA_table_model.setValueAt("x", 0, 1));
        assertEquals("d1 | 0.0", gui.row(gui.frame.DA_table_model, 0), "a non-number is stored as 0");
        gui.run(() -> gui.frame.DA_table_model.setValueAt("6", 0, 1));
        // Copy All overwrites the converted value with the raw 6.0 but leaves the unticked box
        // alone.
        gui.click("Copy All");
        gui.settle();
        assertEquals("false | d1 | 6.0", gui.row(gui.frame.CD_table_model, 0));
    }

    @Test
    void convertInterpolatesOnThePointsAndWarnsOutsideThem() throws Exception {
        // The points (0,0), (10,1) and (20,0.5) are entered through the New Point dialog, one x
        // and y pair per click.
        gui.project(new String[] {"A", "B"}, new Object[][] {{"c1", 4, 15}, {"c2", 20, 25}});
        for (String[] point : new String[][] {{"0", "0"}, {"10", "1"}, {"20", "0.5"}}) {
            gui.click("Add Point");
            gui.answer("New Point", point);
        }
        gui.run(() -> gui.frame.DA_variable_selection.setSelectedIndex(0));
        // Convert maps only the selected variable A. Its 4 falls between (0,0) and (10,1) and
        // gives 0.4, and 20 lands on the last point, 0.5. B keeps 15.0 and 25.0.
        gui.click("Convert");
        gui.settle();
        assertEquals("true | c1 | 0.4 | 15.0", gui.row(gui.frame.CD_table_model, 0));
        assertEquals("true | c2 | 0.5 | 25.0", gui.row(gui.frame.CD_table_model, 1));
        // Convert All also maps B: 15 lies halfway between (10,1) and (20,0.5) and gives 0.75. 25
        // is beyond the last point, so a warning shows and the value is left as is. A still reads
        // 0.4, so conversion starts again from the raw 4.
        gui.click("Convert All");
        assertEquals("No converted graphic avaiable for the value = 25.0", gui.message("Warning"));
        gui.settle();
        assertEquals("true | c1 | 0.4 | 0.75", gui.row(gui.frame.CD_table_model, 0));
        assertEquals("true | c2 | 0.5 | 25.0", gui.row(gui.frame.CD_table_model, 1), "kept outside the points");
    }

    /** Runs Filter Case with three conditions and two relations, and gives the ticks. */
    String filter(String relation1, String relation2) throws Exception {
        gui.click("Filter Case");
        JDialog d = gui.dialog("Filter Case");
        // The combos come in groups of three per condition: variable, operator and the relation to
        // the next condition. The last condition has no relation, so only i below 2 sets one.
        List<JComboBox> combos = gui.combos(d);
        List<JTextField> values = Gui.find(d, JTextField.class, f -> true);
        String[][] rows = {{"A", ">", "0.5", relation1}, {"B", "<", "0.5", relation2}, {"B", ">", "0.5"}};
        gui.run(() -> {
            for (int i = 0; i < 3; i++) {
                combos.get(3 * i).setSelectedItem(rows[i][0]);
                combos.get(3 * i + 1).setSelectedItem(rows[i][1]);
                values.get(i).setText(rows[i][2]);
                if (i < 2) combos.get(3 * i + 2).setSelectedItem(rows[i][3]);
            }
        });
        gui.ok(d);
        gui.settle();
        StringBuilder ticks = new StringBuilder();
        // Reads the tick column of all four cases after the filter has set it.
        for (int r = 0; r < 4; r++) ticks.append(gui.frame.CD_table_model.getValueAt(r, 0)).append(' ');
        return ticks.toString().trim();
    }

    @Test
    void filterCaseJoinsConditionsWithAndOr() throws Exception {
        // With variables but no cases, the Converted Data tab opens, but Filter Case reports there
        // is nothing to filter.
        gui.project(new String[] {"A", "B"}, new Object[0][]);
        gui.tab("Converted Data");
        gui.click("Filter Case");
        assertEquals("They are no information to filter.", gui.message("Information"));
        gui.tab("Data");
        // No new variables are added here, so each case's two values fill the existing A and B: c1
        // (1,1), c2 (1,0), c3 (0,1), c4 (0,0).
        gui.project(new String[0], new Object[][] {{"c1", 1, 1}, {"c2", 1, 0}, {"c3", 0, 1}, {"c4", 0, 0}});
        gui.tab("Converted Data");
        gui.settle();
        // A>0.5 AND B<0.5 holds only for c2, and B>0.5 adds c1 and c3, which leaves c4 false.
        assertEquals("true true true false", filter("AND", "OR"), "(A>0.5 AND B<0.5) OR B>0.5");
        assertEquals("true true false false", filter("OR", "AND"), "A>0.5 OR (B<0.5 AND B>0.5)");
        assertEquals("true true false false", filter("NOTHING", "NOTHING"), "the first condition alone");
    }
}
