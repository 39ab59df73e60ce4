/*
 * Checks the trajectory points of the Data tab: entering them through the New Point dialog,
 * clicking on their graph, deleting them, and writing and reading them as a text file. add answers
 * the dialog with x and y, points flattens the points table into x,y pairs, and mouse turns data
 * coordinates into a graph event. The tests show the table kept in order of x and bad input
 * refused with an error.
 */
import static org.junit.jupiter.api.Assertions.assertEquals;

import java.awt.event.MouseEvent;
import java.io.File;
import java.nio.file.Files;
import java.util.List;
import org.junit.jupiter.api.Test;

/** Jobs 11 and 12: the trajectory points, their graph and their file. */
class PointsTest extends WindowTest {
    void add(String x, String y) throws Exception {
        gui.click("Add Point");
        gui.answer("New Point", x, y);
    }

    String points() throws Exception {
        StringBuilder s = new StringBuilder();
        for (int r = 0; r < gui.frame.DA_points_table_model.getRowCount(); r++)
            s.append(gui.row(gui.frame.DA_points_table_model, r).replace(" | ", ",")).append(' ');
        return s.toString().trim();
    }

    /** Sends a mouse event to the graph at data point (x, y), x in 0..10, as the last paint laid it out. */
    void mouse(int id, float x, float y) throws Exception {
        Organizacion.DA_panel_draw_class graph = gui.frame.DA_panel_right_2_2_graph;
        gui.run(() -> {
            // Painting first lays the graph out at its current size, so the pixel computed below
            // matches what a user would click.
            graph.paintImmediately(0, 0, graph.getWidth(), graph.getHeight());
            int h = graph.getHeight(), side = (int) (0.6 * h);
            // x runs from 0 to 10 across the square side of 0.6 × height, hence the division by
            // 10, and y runs from 0 to 1. For a 500 by 400 panel, (5, 0.5) gives side 240 and
            // pixel (220, 200).
            int px = (int) (0.2 * graph.getWidth()) + Math.round(x / 10 * side);
            int py = h - (int) (0.2 * h) - Math.round(y * side);
            graph.dispatchEvent(new MouseEvent(graph, id, 0, 0, px, py, 1, false));
        });
    }

    @Test
    void addPointsInOrderAndRefuseWrongOnes() throws Exception {
        add("10", "1");
        add("0", "0");
        add("4", "0.5");
        gui.settle();
        // Points entered as 10, 0 and 4 come back sorted by x.
        assertEquals("0.0,0.0 4.0,0.5 10.0,1.0", points());
        add("5", "2");
        // Y above 1 is refused. The error message is answered here, before settle, which would
        // fail on an open dialog.
        assertEquals("Y must to be between 0 and 1.", gui.message("Error"));
        add("abc", "0.5");
        assertEquals("Wrong number format introduced.", gui.message("Error"));
        gui.settle();
        assertEquals(3, gui.frame.DA_points_table_model.getRowCount());
    }

    @Test
    void clickOnTheGraphAddsAPointAndTheTooltipShowsIt() throws Exception {
        add("0", "0");
        add("10", "1");
        gui.settle();
        mouse(MouseEvent.MOUSE_MOVED, 5, 0.5f);
        gui.settle();
        String tip = gui.frame.DA_panel_right_2_2_graph.tool_tip_text;
        String[] xy = tip.replace("X= ", "").split(" Y= ");
        assertEquals(5, Float.parseFloat(xy[0]), 0.1);
        assertEquals(0.5, Float.parseFloat(xy[1]), 0.01);
        // A press at the same spot adds a point, placed between the two existing ones with y near
        // 0.5.
        mouse(MouseEvent.MOUSE_PRESSED, 5, 0.5f);
        gui.settle();
        assertEquals(3, gui.frame.DA_points_table_model.getRowCount());
        assertEquals(0.5, (Float) gui.frame.DA_points_table_model.getValueAt(1, 1), 0.01);
        mouse(MouseEvent.MOUSE_MOVED, 5, 1.5f);
        // Above y = 1 the tooltip reports the position as out of range.
        assertEquals("Out of range", gui.frame.DA_panel_right_2_2_graph.tool_tip_text);
    }

    @Test
    void deleteSelectedPointAndAllPoints() throws Exception {
        add("0", "0");
        add("5", "0.2");
        add("10", "1");
        gui.settle();
        gui.run(() -> gui.frame.DA_points_table_control.setRowSelectionInterval(1, 1));
        gui.click("Delete Selected Point");
        gui.settle();
        assertEquals("0.0,0.0 10.0,1.0", points());
        gui.click("Delete All Points");
        gui.settle();
        assertEquals("", points());
    }

    @Test
    void exportThenImportPoints() throws Exception {
        add("0", "0");
        add("2.5", "0.75");
        File file = new File(dir, "points.txt");
        gui.click("Export Points");
        // The proposed name is the project name followed by _.txt. The file holds the header, the
        // project name, the point count and one x;y; line per point.
        assertEquals("Default Project_.txt", gui.file(file));
        gui.settle();
        assertEquals(List.of("ORG_V1.0;", "Default Project;", "2;", "0.0;0.0;", "2.5;0.75;"), Files.readAllLines(file.toPath()));
        gui.click("Delete All Points");
        gui.click("Change Project Name");
        gui.answer("Input", "Other");
        gui.click("Import Points");
        gui.file(file);
        // After the rename the file belongs to another project. The warning is shown, but the
        // points still come back.
        assertEquals("The file is not created from the current project.", gui.message("Warning"));
        gui.settle();
        assertEquals("0.0,0.0 2.5,0.75", points());
    }

    @Test
    void importRefusesAFileWithoutTheHeader() throws Exception {
        add("1", "1");
        File file = new File(dir, "points.txt");
        // The file lacks the first header line, so it is refused and the existing point stays.
        Files.writeString(file.toPath(), "Default Project;\n1;\n3;0.5;\n");
        gui.click("Import Points");
        gui.file(file);
        assertEquals("The file is not of program.", gui.message("Error"));
        gui.settle();
        assertEquals("1.0,1.0", points());
    }
}
