import java.awt.BorderLayout;
import java.awt.GridLayout;
import java.awt.event.ActionListener;
import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.PrintWriter;
import java.util.StringTokenizer;
import java.util.Vector;
import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JFileChooser;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTabbedPane;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.event.ChangeListener;
import javax.swing.table.DefaultTableModel;

public class Organizacion
    extends JFrame
    implements ActionListener, ChangeListener {

    //definition of private-global variables
    Object[][] data = {}; //global table with cases
    /**
     * The project name is written into exported point files and compared on import.
     */
    static String name_of_project = "Default Project";

    /* Data Analysis Tab ###################################*/
    //for automatic standarization; 0-x value and 1-y value
    Vector[] DA_line_position = new Vector[] {
        new Vector(0), new Vector(0)};
    MyTableModel88 DA_points_table_model;
    JTable DA_points_table_control;
    DA_panel_draw_class DA_panel_right_2_2_graph;

    /**
     * This counts the two leading data columns, the selection flag and the case name, so there are
     * CD_table_column_count - 2 value columns.
     */
    int CD_table_column_count = 2;
    int CD_table_case_count = 0;

    /* Necessity Analysis Tab ###################################*/
    JTabbedPane NA_tab_control;
    /**
     * This is the number of rows in NA_complex_causes_selection, and the add and delete actions
     * keep the two equal.
     */
    int NA_complex_causes_case_count;
    String[] NA_variable_names;
    JComboBox NA_consequence_selection;
    Boolean[] NA_single_causes_selection;
    Boolean[][] NA_complex_causes_selection;
    MyTableModel1 NA_model_1;
    MyTableModel2 NA_model_2;
    JButton NA_button_copy_selected_lines, NA_button_graph_selected_lines,
        NA_button_copy_all_lines;
    JTextField NA_fuzzy_adjustment, NA_benchmark_proportion;
    JPanel NA_panel_6, NA_panel_6a; //layout
    //descriptions of cause
    String[] NA_C_list_of_items_names;
    int NA_C_index_of_consequence_item;
    //row = cause; 0-consist, 1-coveg, 2-Consist(FA),
    // 3-Coverage (F.A.), 4-percent, 5-significance
    // 6-percent., 7-signif (FA)
    Vector[] NA_C_list_of_items_parameters;
    // names of selected cases
    Vector NA_C_case_selected_name;
    float NA_C_FA; // Fuzzy Adjustment
    float NA_C_p; // Benchmark Proportion
    int NA_C_list_of_items_count;
    /**
     * Each entry holds Integer variable indices: one for a single cause, or several for a combined
     * cause whose value is their minimum.
     */
    Vector[] NA_C_list_of_items;
    JTable NA_table_result;
    //##################################################################

    //**********************************
    //algorithmic actions at DATA ANALYSIS
    //**********************************
    private void DA_action_add_point() {

        JTextField ctrl_x_position = new JTextField();
        JTextField ctrl_y_position = new JTextField();
        JLabel labl_x = new JLabel("X : ");
        JLabel labl_y = new JLabel("Y (0.0-1.0): ");
        ctrl_x_position.setText("0");
        ctrl_y_position.setText("0");

        JPanel panel = new JPanel(new GridLayout(2, 2));
        panel.add(labl_x);
        panel.add(labl_y);
        panel.add(ctrl_x_position);
        panel.add(ctrl_y_position);

        int result = JOptionPane.showOptionDialog(this,
                                                  new Object[] {"Write new point localization and click OK to create it.",
                                                  panel},
                                                  "New Point",
                                                  JOptionPane.OK_CANCEL_OPTION,
                                                  JOptionPane.QUESTION_MESSAGE,
                                                  null, null, null);
        // 0 is JOptionPane.OK_OPTION.
        if (result == 0) {
            try {
                Float tmp1 = new Float(ctrl_x_position.getText());
                Float tmp2 = new Float(ctrl_y_position.getText());
                // Y is accepted from 0 to 1 inclusive, and X has no range limit.
                if (tmp2 > 1. || tmp2 < 0.) {
                    JOptionPane.showMessageDialog(this,
                        "Y must to be between 0 and 1.", "Error",
                        JOptionPane.ERROR_MESSAGE);
                    return;
                }
                DA_line_position[0].addElement(tmp1);
                DA_line_position[1].addElement(tmp2);
            } catch (Exception ex) {
                JOptionPane.showMessageDialog(this,
                    "Wrong number format introduced.", "Error",
                    JOptionPane.ERROR_MESSAGE);
                return;
            }
            // Reordering runs before the table refresh and repaint so both show the same order.
            DA_panel_right_2_2_graph.Update_and_Order(); // ordering by X value
            DA_points_table_model.fireTableDataChanged();
            DA_panel_right_2_2_graph.repaint();
        }
    }

    private void DA_action_delete_selected_point() {
        // The table row is used directly as the vector index, so table rows must follow the
        // vectors' order. A value of -1 means no row is selected.
        int selected_index = DA_points_table_control.getSelectedRow();
        if (selected_index != -1) {
            DA_line_position[0].remove(selected_index);
            DA_line_position[1].remove(selected_index);
            DA_panel_right_2_2_graph.Update_and_Order();
            DA_points_table_model.fireTableDataChanged();
            DA_panel_right_2_2_graph.repaint();
        }
    }

    private void DA_action_delete_all_points() {
        DA_line_position[0].removeAllElements();
        DA_line_position[1].removeAllElements();
        DA_panel_right_2_2_graph.Update_and_Order();
        DA_points_table_model.fireTableDataChanged();
        DA_panel_right_2_2_graph.repaint();
    }

    private void DA_action_import_points() {
        JFileChooser file_chooser = new JFileChooser();

        int result = file_chooser.showOpenDialog(this);

        if (result == JFileChooser.APPROVE_OPTION) {
            try {
                // creates new file reader from GUI selection
                FileReader file_reader = new FileReader(file_chooser.
                    getSelectedFile().getAbsolutePath());
                // creates new buffer for reading
                BufferedReader buffer = new BufferedReader(file_reader);

                // reads the line and tests it if the type is correct
                String temp = buffer.readLine();
                // The expected file is "ORG_V1.0;", then the project name and ";", then the point
                // count and ";", then one "x;y;" line per point, as DA_action_export_points writes
                // it. An empty file makes readLine return null, and the resulting exception ends
                // in the "Can't open the file" message.
                if (!temp.equals("ORG_V1.0;")) {
                    JOptionPane.showMessageDialog(this,
                        "The file is not of program.", "Error",
                        JOptionPane.ERROR_MESSAGE);
                    return;
                }
                // reads the line and tests if project is the same
                temp = buffer.readLine();
                StringTokenizer toke = new StringTokenizer(temp, ";");
                String name_of_project_local = toke.nextToken();
                // A different project name only warns, and the import still goes on. Only the text
                // before the first ";" is compared, so a project name containing ";" never
                // matches.
                if (!name_of_project_local.equals(name_of_project)) {
                    JOptionPane.showMessageDialog(this,
                        "The file is not created from the current project.",
                        "Warning", JOptionPane.WARNING_MESSAGE);
                }
                // reads the number of points
                temp = buffer.readLine();
                toke = new StringTokenizer(temp, ";");
                int points_count = new Integer(toke.nextToken()).intValue();
                // flushes old data from memory
                DA_line_position[0].removeAllElements();
                DA_line_position[1].removeAllElements();
                for (int i = 0; i < points_count; i++) {
                    temp = buffer.readLine();
                    toke = new StringTokenizer(temp, ";");
                    String tmp = toke.nextToken();
                    DA_line_position[0].addElement(new Float(tmp));
                    tmp = toke.nextToken();
                    DA_line_position[1].addElement(new Float(tmp));
                }
                DA_panel_right_2_2_graph.Update_and_Order();
                DA_points_table_model.fireTableStructureChanged();
                DA_panel_right_2_2_graph.repaint();

            } catch (Exception ex) {
                JOptionPane.showMessageDialog(this,
                                              "Can't open the file", "Error",
                                              JOptionPane.ERROR_MESSAGE);
            }

        }

    }

    private void DA_action_export_points() {
        JFileChooser file_chooser = new JFileChooser("aaa");
        // The proposed name is the project name plus "_.txt", for example "Default Project_.txt".
        file_chooser.setSelectedFile(new File(name_of_project + "_.txt"));

        int result = file_chooser.showSaveDialog(this);

        if (result == JFileChooser.APPROVE_OPTION) {
            try {
                // creates new file writer from GUI selection
                FileWriter file_writer = new FileWriter(file_chooser.
                    getSelectedFile().getAbsolutePath());
                // creates new buffer for writting
                BufferedWriter buffer = new BufferedWriter(file_writer);
                // creates print stream for more simply work
                PrintWriter output_stream = new PrintWriter(buffer);
                // write to the file at current location

                output_stream.println("ORG_V1.0;"); // type of file
                output_stream.println(name_of_project + ";");
                // writes the number of points
                output_stream.println(DA_line_position[0].size() +
                                      ";");
                // writes x and y of each point in
                // the row divided by semicolon
                for (int i = 0; i < DA_line_position[0].size(); i++) {
                    // Each point is written as "x;y;" in Float's text form, for example
                    // "2.5;0.75;".
                    output_stream.print(DA_line_position[0].get(i) + ";" +
                                        DA_line_position[1].get(i) + ";");
                    output_stream.println();
                }

                // Closing flushes the buffered writer, so without it the file may stay empty or be
                // cut short.
                output_stream.close();
            } catch (Exception ex) {
                JOptionPane.showMessageDialog(this,
                                              "Can't create the file", "Error",
                                              JOptionPane.ERROR_MESSAGE);
            }
        }
    }

    //**********************************
    //algorithm actions at NECESSITY ANALYSIS
    //**********************************
    private void NA_action_select_all() {
        // The loop bound is NA_variable_names.length, so NA_single_causes_selection must be at
        // least that long.
        for (int i = 0; i < NA_variable_names.length; i++) {
            NA_single_causes_selection[i] = Boolean.TRUE;
        }
        NA_model_1.fireTableDataChanged();
    }

    private void NA_action_unselect_all() {
        for (int i = 0; i < NA_variable_names.length; i++) {
            NA_single_causes_selection[i] = Boolean.FALSE;
        }
        NA_model_1.fireTableDataChanged();
    }

    private void NA_action_new_cause() {
        // The rows are copied out before the field is replaced by an array one row larger, and the
        // new row starts all FALSE. Unboxing into boolean throws on a null cell.
        boolean[][] tmp /* temporary copy */ = new boolean[NA_complex_causes_case_count][
            NA_variable_names.length];
        for (int i = 0; i < NA_complex_causes_case_count; i++) {
            for (int j = 0; j < NA_variable_names.length; j++) {
                tmp[i][j] = NA_complex_causes_selection[i][j];
            }
        }
        NA_complex_causes_selection = new Boolean[NA_complex_causes_case_count +
            1][NA_variable_names.length];
        for (int i = 0; i < NA_complex_causes_case_count; i++) {
            for (int j = 0; j < NA_variable_names.length; j++) {
                NA_complex_causes_selection[i][j] = tmp[i][j];
            }
        }
        for (int i = 0; i < NA_variable_names.length; i++) {
            NA_complex_causes_selection[NA_complex_causes_case_count][i] =
                Boolean.FALSE;
        }
        NA_complex_causes_case_count++;
        // A structure change is fired because the number of rows changed.
        NA_model_2.fireTableStructureChanged();
    }

    private void NA_action_delete_cause() {
        if (NA_complex_causes_case_count <= 0) {
            return;
        }
        // Only the last combination can be removed, and at zero nothing happens.
        boolean[][] tmp = new boolean[NA_complex_causes_case_count - 1][
            NA_variable_names.length];
        for (int i = 0; i < NA_complex_causes_case_count - 1; i++) {
            for (int j = 0; j < NA_variable_names.length; j++) {
                tmp[i][j] = NA_complex_causes_selection[i][j];
            }
        }
        NA_complex_causes_selection = new Boolean[
            NA_complex_causes_case_count - 1][NA_variable_names.length];
        for (int i = 0; i < NA_complex_causes_case_count - 1; i++) {
            for (int j = 0; j < NA_variable_names.length; j++) {
                NA_complex_causes_selection[i][j] = tmp[i][j];
            }
        }
        NA_complex_causes_case_count--;
        NA_model_2.fireTableStructureChanged();
    }

    private void NA_action_calculate() {
        // Tab 1 holds the previous results. It is removed so each calculation leaves exactly one
        // results tab, which is rebuilt and selected at the end.
        if (NA_tab_control.getTabCount() >= 2) {
            NA_tab_control.remove(1);
        }

        NA_C_list_of_items = new Vector[NA_variable_names.length +
            NA_complex_causes_case_count];
        NA_C_list_of_items_names = new String[NA_variable_names.length +
            NA_complex_causes_case_count];
        NA_C_list_of_items_count = 0;
        NA_C_index_of_consequence_item = NA_consequence_selection.
            getSelectedIndex();

        //for each of attribute
        for (int i = 0; i < NA_variable_names.length; i++) {
            // The consequence is always added as an item even when it is not ticked, so it also
            // appears as a result row measured against itself.
            if (NA_single_causes_selection[i] && i != NA_C_index_of_consequence_item) {
                NA_C_list_of_items[NA_C_list_of_items_count] = new Vector(1);
                NA_C_list_of_items[
                    NA_C_list_of_items_count].addElement(
                        new Integer(i));
                NA_C_list_of_items_names[NA_C_list_of_items_count] =
                    NA_variable_names[i];
                NA_C_list_of_items_count++;
            } else if (i == NA_C_index_of_consequence_item) {
                NA_C_list_of_items[NA_C_list_of_items_count] = new Vector(1);
                NA_C_list_of_items[
                    NA_C_list_of_items_count].addElement(
                        new Integer(i));
                NA_C_list_of_items_names[NA_C_list_of_items_count] =
                    NA_variable_names[i];
                // From here on NA_C_index_of_consequence_item is the consequence's position in
                // NA_C_list_of_items, not its variable index. The value loops and the result table
                // rely on this.
                NA_C_index_of_consequence_item = NA_C_list_of_items_count;
                NA_C_list_of_items_count++;
            }
        }
        //for each of complex cause
        for (int i = 0; i < NA_complex_causes_case_count; i++) {
            NA_C_list_of_items[NA_C_list_of_items_count] = new Vector(1);
            String temp = "";
            for (int j = 0; j < NA_variable_names.length; j++) {
                if (NA_complex_causes_selection[i][j]) {
                    if (temp.length() > 0) {
                        temp += ".";
                    }
                    temp += NA_variable_names[j];
                    NA_C_list_of_items[
                        NA_C_list_of_items_count].addElement(
                            new Integer(j));
                }
            }
            // A combination with no variables ticked is skipped. The count is not advanced, so the
            // next combination overwrites its slot.
            if (temp.length() > 0) {
                NA_C_list_of_items_names[
                    NA_C_list_of_items_count] = temp;
                NA_C_list_of_items_count++;
            }
        }
        // values of each item for every selected case
        Vector[] list_of_items_values = new Vector[NA_C_list_of_items_count];
        Float minimum = new Float(0.);

        // indexes of the selected cases
        Vector case_selected_index = new Vector(1);
        NA_C_case_selected_name = new Vector(1);
        // Column 0 of data must hold a Boolean selection flag and column 1 the case name. Only
        // ticked rows enter the calculation, kept in table order.
        for (int i = 0; i < CD_table_case_count; i++) {
            if (((Boolean) data[i][0]).booleanValue()) {
                case_selected_index.addElement(new Integer(i));
                NA_C_case_selected_name.addElement(data[i][1]);
            }
        }

        for (int i = 0; i < NA_C_list_of_items_count; i++) {
            list_of_items_values[i] = new Vector(1);
            if (NA_C_list_of_items[i].size() == 1) {
                for (int j = 0; j < case_selected_index.size(); j++) {
                    // Variable indices below CD_table_column_count - 2 read data column index + 2,
                    // because columns 0 and 1 hold the selection flag and the case name. Higher
                    // indices read column index + 4 - CD_table_column_count as 1 minus that value.
                    // With CD_table_column_count 5, index 1 reads column 3, index 3 reads 1 minus
                    // column 2, and index 4 reads 1 minus column 3.
                    if (((Integer) NA_C_list_of_items[i].get(0)).intValue() <
                        CD_table_column_count - 2) {
                        list_of_items_values[
                            i].addElement(data[((Integer) case_selected_index.
                                                get(j)).intValue()][((
                                                    Integer) NA_C_list_of_items[
                                                        i].get(0)).intValue() +
                                                    2]);
                    } else {
                        list_of_items_values[
                            i].addElement(new Float(1 -
                                ((Float) data[
                                    ((Integer) case_selected_index.get(j)).
                                    intValue()][((Integer) NA_C_list_of_items[i].
                                                  get(0)).intValue() + 4 -
                                    CD_table_column_count]).
                                                    floatValue()));
                    }
                }
            } else {
                // A combined cause takes, for each case, the smallest of its variables' values
                // after the same column mapping and negation. For example, values 0.7, 0.4 and 0.9
                // give 0.4.
                for (int j = 0; j < case_selected_index.size(); j++) {
                    if (((Integer) NA_C_list_of_items[i].get(0)).intValue() <
                        CD_table_column_count - 2) {
                        minimum = (Float) data[((Integer) case_selected_index.
                                                get(j)).intValue()][((Integer) NA_C_list_of_items[
                                i].get(0)).intValue() + 2];
                    } else {
                        minimum = new Float(1 -
                                            ((Float) data[
                                                ((Integer) case_selected_index.
                                                 get(j)).intValue()][((Integer)
                                NA_C_list_of_items[
                                i].get(0)).intValue() + 4 -
                                CD_table_column_count]).floatValue());
                    }
                    for (int k = 1; k < NA_C_list_of_items[i].size(); k++) {
                        if (((Integer) NA_C_list_of_items[i].get(k)).intValue()
                            < CD_table_column_count - 2) {
                            if (minimum > ((Float) data[
                                           ((Integer) case_selected_index.get(
                                j)).intValue()][((
                                    Integer) NA_C_list_of_items[
                                        i].get(k)).intValue() + 2]).floatValue()) {
                                minimum = (Float) data[((Integer)
                                    case_selected_index.
                                    get(j)).intValue()][((
                                        Integer) NA_C_list_of_items[i].get(k)).
                                    intValue() + 2];
                            }
                        } else {
                            if (minimum > new Float(1 -
                                ((Float) data[
                                    ((Integer) case_selected_index.get(j)).
                                    intValue()][((Integer) NA_C_list_of_items[i].
                                                  get(k)).intValue() + 4 -
                                    CD_table_column_count]).
                                                    floatValue())) {
                                minimum = new Float(1 -
                                                    ((Float) data[
                                                        ((Integer)
                                case_selected_index.get(j)).intValue()][((
                                    Integer) NA_C_list_of_items[i].get(k)).
                                                            intValue() + 4 -
                                CD_table_column_count]).floatValue());
                            }
                        }
                    }
                    list_of_items_values[i].addElement(minimum);

                }
            }
        }

        //*************************
        //calculation of parameters
        NA_C_list_of_items_parameters = new Vector[NA_C_list_of_items_count];

        // These are parsed only after the items are built and the old results tab is removed.
        // Non-numeric text throws NumberFormatException out of this method, leaving no results
        // tab.
        NA_C_FA = new Float(NA_fuzzy_adjustment.getText()).floatValue();
        NA_C_p = new Float(NA_benchmark_proportion.getText()).floatValue();

        for (int i = 0; i < NA_C_list_of_items_count; i++) {
            float sum_cause = 0.F;
            float sum_consecuence = 0.F;
            float sum_causeFA = 0.F;
            float sum_min_cause_consecuence = 0.F;
            float sum_min_causeFA_consecuence = 0.F;
            int consecuence_bigger_cause = 0;
            int consecuence_bigger_causeFA = 0;

            for (int j = 0; j < case_selected_index.size(); j++) {
                sum_cause += ((Float) list_of_items_values[i].get(j)).floatValue();
                // With the fuzzy adjustment added, only positive adjusted values go into
                // sum_causeFA.
                if (((Float) list_of_items_values[i].get(j)).floatValue() +
                    NA_C_FA > 0.) {
                    sum_causeFA += ((Float) list_of_items_values[i].get(j)).
                        floatValue() +
                        NA_C_FA;
                }
                sum_consecuence += ((Float)
                                    list_of_items_values[NA_C_index_of_consequence_item
                                                         ].get(j)).floatValue();
                // For each selected case this counts cases where the cause is at least the
                // consequence and adds min(cause, consequence). Parameter 0 divides that sum by
                // the consequence total and parameter 1 by the cause total. For example, cause
                // 0.6, 0.2 and consequence 0.5, 0.4 give a min sum of 0.7, so 0.7/0.9 ≈ 0.778 and
                // 0.7/0.8 = 0.875, with a count of 1.
                if (((Float) list_of_items_values[i].get(j)).floatValue() >=
                    ((Float) list_of_items_values[
                      NA_C_index_of_consequence_item].get(j)).floatValue()) {
                    sum_min_cause_consecuence +=
                        ((Float) list_of_items_values[
                         NA_C_index_of_consequence_item
                         ].get(j)).floatValue();
                    consecuence_bigger_cause++;
                } else {
                    sum_min_cause_consecuence +=
                        ((Float) list_of_items_values[i].
                         get(j)).floatValue();
                }
                if (((Float) list_of_items_values[i].get(j)).floatValue() +
                    NA_C_FA >=
                    ((Float) list_of_items_values[
                     NA_C_index_of_consequence_item
                     ].get(j)).floatValue()) {
                    sum_min_causeFA_consecuence +=
                        ((Float) list_of_items_values[
                         NA_C_index_of_consequence_item
                         ].get(j)).floatValue();
                    consecuence_bigger_causeFA++;
                } else {
                    sum_min_causeFA_consecuence +=
                        ((Float) list_of_items_values[i].
                         get(j)).floatValue() +
                        NA_C_FA;
                }
            }

            //recording params for cause "i"
            NA_C_list_of_items_parameters[i] = new Vector(1);
            // The order of additions must match the field comment and the result table, which
            // reads parameter col - 2. Index 0 is consistency, 1 coverage, 2 and 3 their
            // fuzzy-adjusted forms, 4 the proportion, 5 its significance, and 6 and 7 the
            // fuzzy-adjusted pair.
            NA_C_list_of_items_parameters[i].addElement(new Float(
                sum_min_cause_consecuence / sum_consecuence));
            NA_C_list_of_items_parameters[i].addElement(new Float(
                sum_min_cause_consecuence / sum_cause));
            NA_C_list_of_items_parameters[i].addElement(new Float(
                sum_min_causeFA_consecuence / sum_consecuence));
            NA_C_list_of_items_parameters[i].addElement(new Float(
                sum_min_causeFA_consecuence / sum_causeFA));
            NA_C_list_of_items_parameters[i].addElement(new Float(
                (float)
                consecuence_bigger_cause / case_selected_index.size()));
            // This is a proportion z score with a 0.5/n continuity correction: z = (k/n - p -
            // 0.5/n) / sqrt(p(1-p)/n). For example, n = 20, k = 18, p = 0.8 gives (0.9 - 0.8 -
            // 0.025) / 0.0894 ≈ 0.84. With no selected cases, or with p at 0 or 1, the floating
            // division yields NaN or infinity rather than an exception.
            double z_value = ( ( (float)
                                consecuence_bigger_cause /
                                case_selected_index.size()) - NA_C_p -
                              (0.5 /
                               (float) case_selected_index.size())) /
                Math.sqrt( (NA_C_p * (1.F - NA_C_p) /
                            case_selected_index.size()));
            double z_valueFA = ( ( (float)
                                  consecuence_bigger_causeFA /
                                  case_selected_index.size()) - NA_C_p -
                                (0.5 /
                                 (float) case_selected_index.size())) /
                Math.sqrt( (NA_C_p * (1.F - NA_C_p) /
                            case_selected_index.size()));
            NA_C_list_of_items_parameters[i].addElement(CalcZNormal(z_value));
            NA_C_list_of_items_parameters[i].addElement(new Float(
                (float)
                consecuence_bigger_causeFA / case_selected_index.size()));
            NA_C_list_of_items_parameters[i].addElement(CalcZNormal(
                z_valueFA));

        }

        NA_panel_6 = new JPanel();
        NA_panel_6a = new JPanel();
        class MyTableModel3
            extends DefaultTableModel {
            public int getColumnCount() {
                return 10;
            }

            public int getRowCount() {
                return NA_C_list_of_items_count;
            }

            public String getColumnName(int col) {
                switch (col) {
                    case 0:
                        return "Consecuence";
                    case 1:
                        return "Cause";
                    case 2:
                        return "Consistency";
                    case 3:
                        return "Coverage";
                    case 4:
                        return "Consistency(F.A.)";
                    case 5:
                        return "Coverage(F.A.)";
                    case 6:
                        return "Percent";
                    case 7:
                        return "Significance";
                    case 8:
                        return "Percent(F.A.)";
                    case 9:
                        return "Significance(F.A.)";
                }
                return "..";
            }

            public Object getValueAt(int row, int col) {
                if (col == 0) {
                    return NA_C_list_of_items_names[
                        NA_C_index_of_consequence_item];
                } else if (col == 1) {
                    return NA_C_list_of_items_names[row];
                } else if ( (col == 7) || (col == 9)) {
                    // Significance columns 7 and 9 show ">0'5" for any value above 0.5, and
                    // otherwise the stored value as text.
                    if (new Float(NA_C_list_of_items_parameters[
                                  row].get(col - 2).toString().toString()).
                        floatValue() > .5) {
                        return ">0'5";
                    }
                    return NA_C_list_of_items_parameters[row].get(col - 2).
                        toString().toString();
                } else {
                    return "" + NA_C_list_of_items_parameters[row].get(col - 2).
                        toString().toString();
                }
            }

            public Class getColumnClass(int c) {
                // Every cell comes back as a String, so this reports String for each column. It
                // reads row 0 to find out.
                return getValueAt(0, c).getClass();
            }

            public boolean isCellEditable(int r, int c) {
                return false;
            }

        }
        MyTableModel3 NA_model_result = new MyTableModel3();

        NA_table_result = new JTable(NA_model_result);
        NA_button_copy_selected_lines = new JButton("Copy Selected Lines");
        NA_button_graph_selected_lines = new JButton("Graph Selected Lines");
        NA_button_copy_all_lines = new JButton("Copy All Lines");
        NA_panel_6.setLayout(new BorderLayout());
        NA_panel_6a.add(NA_button_copy_selected_lines);
        NA_panel_6a.add(NA_button_graph_selected_lines);
        NA_panel_6a.add(NA_button_copy_all_lines);
        NA_panel_6.add(NA_panel_6a, BorderLayout.NORTH);
        NA_panel_6.add(new JScrollPane(NA_table_result), BorderLayout.CENTER);
        NA_panel_6.setBorder(BorderFactory.createTitledBorder("Results"));
        NA_tab_control.add(new JScrollPane(NA_panel_6), "Results");
        NA_tab_control.setSelectedIndex(1);
        // These buttons are created anew on every calculation, so their listeners are attached
        // here each time.
        NA_button_copy_selected_lines.addActionListener(this);
        NA_button_graph_selected_lines.addActionListener(this);
        NA_button_copy_all_lines.addActionListener(this);

    }

}
