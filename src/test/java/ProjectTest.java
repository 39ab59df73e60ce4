/*
 * Checks the project commands: new project, renaming, saving, opening and exporting to an Excel
 * workbook. Before each test a project with variables A and B and two cases is built, with c2 left
 * unticked so that saved and exported tick columns show both values. Commands are reached by
 * button through click and by menu through menu.
 */
import static org.junit.jupiter.api.Assertions.assertEquals;

import java.io.File;
import java.io.FileInputStream;
import java.nio.file.Files;
import java.util.List;
import javax.swing.JCheckBox;
import javax.swing.JDialog;
import org.apache.poi.hssf.usermodel.HSSFSheet;
import org.apache.poi.hssf.usermodel.HSSFWorkbook;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

/** Jobs 2 to 6: new project, project name, save, open and export. */
class ProjectTest extends WindowTest {
    @BeforeEach
    void start() throws Exception {
        gui.project(new String[] {"A", "B"}, new Object[][] {{"c1", 1, 2}, {"c2", 3, 4}});
        gui.run(() -> gui.frame.CD_table_model.setValueAt(false, 1, 0));
    }

    @Test
    void newProjectAsksANameAndEmptiesTheProject() throws Exception {
        gui.click("New Project");
        // Cancelling the name dialog leaves the project untouched.
        gui.press(gui.dialog("Input"), "Cancel");
        gui.settle();
        assertEquals(2, gui.frame.CD_table_model.getRowCount(), "cancel keeps the project");
        gui.menu("New Project");
        gui.answer("Input", "Second");
        gui.settle();
        assertEquals("Fuzzy Set Analysis - [ Second ]", gui.frame.getTitle());
        assertEquals(0, gui.frame.CD_table_model.getRowCount());
        // A new project keeps only the Name column and has no variables.
        assertEquals("Name", gui.row(gui.frame.DA_table_model, -1));
        assertEquals(0, gui.frame.DA_variable_selection.getItemCount());
    }

    @Test
    void changeProjectNameRetitlesAndNamesTheFile() throws Exception {
        gui.click("Change Project Name");
        gui.answer("Input", "Study");
        gui.settle();
        assertEquals("Fuzzy Set Analysis - [ Study ]", gui.frame.getTitle());
        gui.click("Save Project");
        // With no file saved yet, Save Project opens the chooser and proposes the project name
        // plus .txt.
        assertEquals("Study.txt", gui.file(new File(dir, "s.txt")));
        gui.settle();
    }

    @Test
    void saveThenOpenGivesTheProjectBack() throws Exception {
        gui.click("Change Project Name");
        gui.answer("Input", "P");
        File file = new File(dir, "p.txt");
        gui.click("Save Project As...");
        gui.file(file);
        gui.settle();
        // After the header and the name come 4 and 2, matching the four header fields and the two
        // cases. Raw rows follow, then converted rows led by their tick.
        assertEquals(List.of("ORG_V1.0;", "P;", "4;2;", "Case;Name;A;B;", "c1;1.0;2.0;", "c2;3.0;4.0;",
            "true;1.0;2.0;", "false;3.0;4.0;"), Files.readAllLines(file.toPath()));
        gui.run(() -> gui.frame.DA_table_model.setValueAt("5", 0, 1));
        // The file is known now, so Save Project writes at once; a chooser left open would make
        // settle fail.
        gui.menu("Save Project");
        gui.settle();
        assertEquals("c1;5.0;2.0;", Files.readAllLines(file.toPath()).get(4), "saved again without asking");

        gui.click("New Project");
        gui.answer("Input", "Other");
        gui.menu("Open Project");
        gui.file(file);
        gui.settle();
        // Opening restores the name, the edited raw value, c2's unticked box and the variable
        // order.
        assertEquals("Fuzzy Set Analysis - [ P ]", gui.frame.getTitle());
        assertEquals("c1 | 5.0 | 2.0", gui.row(gui.frame.DA_table_model, 0));
        assertEquals("false | c2 | 3.0 | 4.0", gui.row(gui.frame.CD_table_model, 1));
        assertEquals("B", gui.frame.DA_variable_selection.getItemAt(1));
    }

    @Test
    void openRefusesAFileWithoutTheHeader() throws Exception {
        File file = new File(dir, "x.txt");
        // Without the ORG_V1.0; line the file is refused. The test then expects an empty case
        // table, although start made two cases.
        Files.writeString(file.toPath(), "P;\n4;2;\n");
        gui.click("Open Project");
        gui.file(file);
        assertEquals("The file is not of program.", gui.message("Error"));
        gui.settle();
        assertEquals(0, gui.frame.CD_table_model.getRowCount());
    }

    @Test
    void exportWritesTheTickedSheets() throws Exception {
        gui.tab("Log");
        gui.run(() -> gui.frame.LO_log_text_control.setText("note"));
        // The log is saved to a file before exporting, and its text then appears in the Log sheet.
        gui.click("Save Log As");
        gui.file(new File(dir, "log.txt"));
        gui.tab("Data");
        File file = new File(dir, "p.xls");
        gui.menu("Export Project");
        JDialog d = gui.dialog("Export Project");
        // Every box in the export dialog is ticked, so each sheet read below is written.
        gui.run(() -> Gui.find(d, JCheckBox.class, c -> true).forEach(c -> c.setSelected(true)));
        gui.ok(d);
        assertEquals("Default Project.xls", gui.file(file));
        gui.settle();
        try (HSSFWorkbook book = new HSSFWorkbook(new FileInputStream(file))) {
            assertEquals("Name of project: Default Project", book.getSheet("Project Information").getRow(0).getCell(0).getStringCellValue());
            HSSFSheet data = book.getSheet("Data");
            assertEquals("Name B 3.0", text(data, 0, 0) + " " + text(data, 0, 2) + " " + text(data, 2, 1));
            HSSFSheet converted = book.getSheet("Converted Data");
            // In the converted sheet, row 2 is c2 with its false tick, and column 3 holds B's 4.0.
            assertEquals("Case false c2 4.0", text(converted, 0, 0) + " " + text(converted, 2, 0) + " " + text(converted, 2, 1) + " " + text(converted, 2, 3));
            assertEquals("note", text(book.getSheet("Log"), 0, 0));
        }
    }

    static String text(HSSFSheet sheet, int row, int cell) {
        // POI's getStringCellValue throws on numeric cells, so these checks also require the
        // values to be written as text.
        return sheet.getRow(row).getCell(cell).getStringCellValue();
    }
}
