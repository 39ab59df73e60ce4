import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.File;
import java.io.FileOutputStream;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JFileChooser;
import javax.swing.JFrame;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTabbedPane;
import javax.swing.JTextArea;
import javax.swing.JTextField;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

import org.apache.poi.hssf.usermodel.HSSFCell;
import org.apache.poi.hssf.usermodel.HSSFRichTextString;
import org.apache.poi.hssf.usermodel.HSSFRow;
import org.apache.poi.hssf.usermodel.HSSFSheet;
import org.apache.poi.hssf.usermodel.HSSFWorkbook;

public class Organizacion extends JFrame implements ActionListener, ChangeListener
{
    //Project defaults
    Object[][] data = new Object[0][];
    Object[][] data_o = new Object[0][];
    boolean first_save = false;
    
    static String name_of_project = "Default Project";
    static String NAME_OF_PROGRAM = "Fuzzy Set Analysis";

    /**
     * Built from the static project name when the frame is created. RestoreAll rebuilds it after a
     * rename.
     */
    String name_of_file = Organizacion.name_of_project + ".txt";

    //Data Adquisition section
    JTabbedPane GL_tab_control;

    MyTableModel10 DA_table_model;
    JComboBox DA_variable_selection;

    /**
     * Columns 0 and 1 are fixed. Every variable name follows from index 2.
     */
    String[] CD_column_names = {"Case", "Name"};
    MyTableModel CD_table_model;
    /**
     * CD_table_column_count always counts "Case" and "Name" too, so it is never less than 2.
     */
    int CD_table_column_count = 2;
    int CD_table_case_count = 0;

    
    //Complex Causes section
    JTabbedPane NA_tab_control;
    
    JButton NA_button_calculate;
    JButton NA_button_select_all;
    JButton NA_button_unselect_all;

    int NA_complex_causes_case_count;
    String[] NA_variable_names;
    JComboBox NA_consequence_selection;
    
    MyTableModel1 NA_model_1;
    MyTableModel2 NA_model_2;
    
    JButton NA_button_new_cause;
    JButton NA_button_delete_cause;
    JButton NA_button_copy_selected_lines;
    JButton NA_button_graph_selected_lines;
    JButton NA_button_copy_all_lines;

    JTextField NA_fuzzy_adjustment;
    JTextField NA_benchmark_proportion;

    
    //Single Causes section
    JTabbedPane SA_tab_control;

    JButton SA_button_calculate;
    JButton SA_button_select_all;
    JButton SA_button_unselect_all;
    
    String[] SA_variable_names;
    JComboBox SA_consequence_selection;
    
    Boolean[] SA_single_causes_selection;
    int SA_single_causes_selection_count;

    MyTableModel8 SA_model_1;

    JButton SA_button_filter_1;
    JButton SA_button_filter_2;
    JButton SA_button_graph_selected_lines;
    JButton SA_button_copy_all_lines;

    JTextField SA_fuzzy_adjustment;
    JTextField SA_benchmark_proportion;    

    int SA_data_column_count;
    int SA_data_row_count;

    JButton SA_button_calculate_final;

    
    //Graphs section
    int GR_complex_causes_case_count;
    String[] GR_variable_names;
    JComboBox GR_consequence_selection;

    Boolean[][] GR_complex_causes_selection;

    MyTableModel4 GR_model;

    JButton GR_button_new_cause;
    JButton GR_button_delete_cause;

    int GR_selected_case_count;

    
    //Log section
    String LO_log_text;

    JTextArea LO_log_text_control;
    
    private void SA_UpdatePage() {
        // Only the first tab is kept. Result tabs are added at index 1 onwards, and they describe
        // the old variable set, so up to two of them are removed.
        if(SA_tab_control.getTabCount() >= 2) {
            SA_tab_control.remove(1);
            if(SA_tab_control.getTabCount() >= 2) 
                SA_tab_control.remove(1);
        }
        
        // Variables start at column 2 of CD_column_names, after "Case" and "Name".
        SA_variable_names = new String[CD_table_column_count-2];
                        
        for(int i = 0; i < CD_table_column_count-2; i++) {
            SA_variable_names[i] = CD_column_names[i+2];
        }
        SA_consequence_selection.removeAllItems();
        for(int i = 0; i < SA_variable_names.length; i++) {
            SA_consequence_selection.addItem(SA_variable_names[i]);
        }
        
        // The selection has one flag per variable and is rebuilt from scratch, so earlier choices
        // are discarded whenever the variables change.
        SA_single_causes_selection = new Boolean[SA_variable_names.length];
        for(int i = 0; i < SA_variable_names.length; i++) 
            SA_single_causes_selection[i] = false;
        
        SA_model_1.fireTableStructureChanged();
    }
    
    
    private void GR_UpdatePage() {
        GR_complex_causes_case_count = 0;
        GR_selected_case_count = 0;
        
        GR_variable_names = new String[(CD_table_column_count-2)*2];
        for(int i=0; i<(CD_table_column_count-2)*2; i++) {
            if(i < (CD_table_column_count - 2))
                GR_variable_names[i] = CD_column_names[i+2];
            else
                GR_variable_names[i] = "!" + CD_column_names[i+4-CD_table_column_count];
        }
        GR_consequence_selection.removeAllItems();
        for(int i = 0; i < GR_variable_names.length; i++) {
            GR_consequence_selection.addItem(GR_variable_names[i]);
        }

        // The case count was set to 0 above, so this array always has zero rows here and the loops
        // below never run. Rows are only added later, by the new-cause action.
        GR_complex_causes_selection = new Boolean[GR_complex_causes_case_count][GR_variable_names.length];
        for(int i=0; i<GR_variable_names.length; i++) {
            for(int j=0; j<GR_complex_causes_case_count; j++) {
                GR_complex_causes_selection[j][i] = false;
            }
        }

        GR_model.fireTableStructureChanged();
    }
    
    
    private void LO_UpdatePage() {
        LO_log_text_control.setText(LO_log_text);
    }
    
    public static void main(String[] args) {
        // The window title shows the program and project names. name_of_project is static, so it
        // is shared by every frame.
        new Organizacion(NAME_OF_PROGRAM + " - [ " + name_of_project + " ]");
    }
    
    /**
     * Menu items and Data Adquisition buttons are matched by action command, which defaults to the
     * button text. Section buttons are matched by source. Command checks come first in the chain,
     * so a section button whose text equals one of those commands would be caught by the earlier
     * branch.
     */
    public void actionPerformed(ActionEvent e) 
    {
        //Buttons on Data Adquisition section
        if(e.getActionCommand().equals("New Variable")) {
            DA_action_new_variable();
        }

        else if(e.getActionCommand().equals("New Case")) {
            DA_action_new_case();
        }

        else if(e.getActionCommand().equals("Delete Variable")) {
            DA_action_delete_variable();
        }

        else if(e.getActionCommand().equals("Delete Case")) {
            DA_action_delete_case();
        }

        else if (e.getActionCommand().equals("Change Project Name")) {
            DA_action_change_project_name();
        }        

        else if(e.getActionCommand().equals("New Project")) {
            DA_action_new_project();
        }

        else if(e.getActionCommand().equals("Open Project")) {
            DA_action_open_project();
        }
        
        else if(e.getActionCommand().equals("Save Project")) {
            DA_action_save_project();
        }
        
        else if(e.getActionCommand().equals("Save Project As...")) {
            DA_action_save_project_as();
        }

        else if(e.getActionCommand().equals("Export Project")) {
            DA_action_export_project();
        }

        else if(e.getActionCommand().equals("Exit")) {
            DA_action_exit_project();
        }
        
        else if(e.getActionCommand().equals("Copy All")) {
            DA_action_copy_all();
        }

        else if(e.getActionCommand().equals("Convert All")) {
            DA_action_convert_all();
        }
        
        else if(e.getActionCommand().equals("Convert")) {
            DA_action_convert(DA_variable_selection.getSelectedIndex());
        }
        
        else if (e.getActionCommand().equals("Add Point")) {
            DA_action_add_point();
        }
        
        else if (e.getActionCommand().equals("Delete Selected Point")) {
            DA_action_delete_selected_point();
        }
        
        else if (e.getActionCommand().equals("Delete All Points")) {
            DA_action_delete_all_points();
        }
        
        else if (e.getActionCommand().equals("Import Points")) {
            DA_action_import_points();
        }
        
        else if (e.getActionCommand().equals("Export Points")) {
            DA_action_export_points();
        }
    
        else if (e.getActionCommand().equals("Filter Case")) {
            CD_action_filter_case();
        }
        

        //Buttons on Complex Causes section
        else if(e.getSource() == NA_button_select_all) {
            NA_action_select_all();
        }
        
        else if(e.getSource() == NA_button_unselect_all) {
            NA_action_unselect_all();
        }

        else if(e.getSource() == NA_button_new_cause) {
            NA_action_new_cause();
        }

        else if(e.getSource() == NA_button_delete_cause) {
            NA_action_delete_cause();
        }

        else if(e.getSource() == NA_button_calculate) {
            NA_action_calculate();
        }

        
        //Buttons on Single Causes section
        else if(e.getSource() == SA_button_calculate) {
            SA_action_calculate();
        }

        else if(e.getSource() == SA_button_select_all) {
            SA_action_select_all();
        }

        else if(e.getSource() == SA_button_unselect_all) {
            SA_action_unselect_all();
        }


        //Buttons on Graphs section
        else if(e.getSource() == GR_button_new_cause) {
            GR_action_new_cause();
        }

        else if(e.getSource() == GR_button_delete_cause) {
            GR_action_delete_cause();
        }
        
        
        //Buttons on Log section
        else if(e.getActionCommand().equals("Save Log As")) {
            LO_action_save_log_as();
        }
        
        else if(e.getActionCommand().equals("Clear Log")) {
            LO_action_clear_log();
        }
        
        else if(e.getActionCommand().equals("Plot")) {
            GR_action_plot();
        }
        
        else if(e.getActionCommand().equals("Export Graph")) {
            GR_action_export_graph();
        }
        
        else if(e.getActionCommand().equals("Export Data")) {
            GR_action_export_data();
        }
        
        else if(e.getSource() == NA_button_copy_selected_lines) {
            NA_action_copy_line(false);
        }
        
        else if(e.getSource() == NA_button_graph_selected_lines) {
            NA_action_graph_selected_lines();
        }
        
        else if(e.getSource() == NA_button_copy_all_lines) {
            NA_action_copy_line(true);
        }
        
        else if(e.getSource() == SA_button_filter_1) {
            SA_action_filter_1();
        }
        
        else if(e.getSource() == SA_button_filter_2) {
            SA_action_filter_2();
        }
        
        else if(e.getSource() == SA_button_calculate_final) {
            SA_action_calculate_final();
        }
        
        else if(e.getSource() == SA_button_graph_selected_lines) {
            SA_action_graph_selected_lines();
        }
        
        else if(e.getSource() == SA_button_copy_all_lines) {
            SA_action_copy_line();
        }
        
        else if(e.getActionCommand().equals("About us...")) {
            GL_action_about_us();
        }
        
        else if(e.getActionCommand().equals("Manual")) {
            GL_action_howtouse();
        }
    }
    
    public void stateChanged(ChangeEvent e) {
        // Tab 2 is Complex Causes, 3 is Single Causes, 4 is Graphs, and 1 only needs data to
        // exist. A page is rebuilt only when its variable list no longer matches the Data
        // Adquisition columns, so the user's selections survive ordinary tab switching.
        if(e.getSource() == GL_tab_control && GL_tab_control.getSelectedIndex() == 2) {
            // Columns 0 and 1 are always "Case" and "Name", so CD_table_column_count-2 is the
            // number of variables. Zero means there is nothing to analyse.
            if((CD_table_column_count-2) <= 0) {
                JOptionPane.showMessageDialog(this, "They are no information.", "Information", JOptionPane.INFORMATION_MESSAGE);
                // Switching back to tab 0 fires stateChanged again, but no branch handles index 0,
                // so this does not recurse.
                GL_tab_control.setSelectedIndex(0);
                return;
            }
            boolean is_change = false;
            // Only the first n entries, the plain names, are compared. The negated half is built
            // from the same names, so it only changes when they do. Names are compared with != on
            // the String objects, not with equals.
            if(NA_variable_names.length == (CD_table_column_count-2)*2) {
                for(int i=0; i<CD_table_column_count-2; i++) {
                    if(NA_variable_names[i] != CD_column_names[i+2]) {
                        is_change = true;
                        break;
                    }
                }
            }
            else
                is_change = true;
            
            if(is_change)
                NA_UpdatePage();
        }
        
        else if(e.getSource() == GL_tab_control && GL_tab_control.getSelectedIndex() == 3) {
            if((CD_table_column_count-2) <= 0) {
                JOptionPane.showMessageDialog(this, "They are no information.", "Information", JOptionPane.INFORMATION_MESSAGE);
                GL_tab_control.setSelectedIndex(0);
                return;
            }        
                    
            boolean is_change = false;
            if(SA_variable_names.length == CD_table_column_count-2){
                for(int i=0; i<CD_table_column_count-2; i++) {
                    if(SA_variable_names[i] != CD_column_names[i+2]) {
                        is_change = true;
                        break;
                    }
                }
            }
            else
                is_change = true;

            if(is_change)
                SA_UpdatePage();
        }
        else if(e.getSource() == GL_tab_control && GL_tab_control.getSelectedIndex() == 4) {
            if((CD_table_column_count-2) <= 0) {
                JOptionPane.showMessageDialog(this, "They are no information.", "Information", JOptionPane.INFORMATION_MESSAGE);
                GL_tab_control.setSelectedIndex(0);
                return;
            }

            boolean is_change = false;
            if(GR_variable_names.length == (CD_table_column_count-2)*2) {
                for(int i=0; i<CD_table_column_count-2; i++) {
                    if(GR_variable_names[i] != CD_column_names[i+2]) {
                        is_change = true;
                        break;
                    }
                }
            }
            else
                is_change = true;
            
            if(is_change)
                GR_UpdatePage();
        }
        
        else if(e.getSource() == GL_tab_control && GL_tab_control.getSelectedIndex() == 1) {
            if((CD_table_column_count-2) <= 0) {
                JOptionPane.showMessageDialog(this, "They are no information.", "Information", JOptionPane.INFORMATION_MESSAGE);
                GL_tab_control.setSelectedIndex(0);
                return;
            }
        }
    }
    
    private void DA_action_new_project() {
        // The project is reset only when the rename is confirmed. Cancelling the name dialog
        // leaves the current project untouched.
        if(DA_action_change_project_name()){
            RestoreAll();
            DA_UpdatePage();
        }
    }
    
    /**
     * Returns every section to the state of an empty project. LO_log_text is not cleared, so the
     * log carries over and is only redisplayed.
     */
    private void RestoreAll(){
        //Data Adquisition
        CD_column_names = new String[] {"Case", "Name"};

        data = new Object[0][];
        data_o = new Object[0][];
        
        CD_table_column_count = 2;
        CD_table_case_count = 0;
        
        first_save = false;
        // The default file name follows the current project name, so it must be set after any
        // rename.
        name_of_file = name_of_project + ".txt";

        CD_table_model.fireTableStructureChanged();
        DA_table_model.fireTableStructureChanged();
        
        //Complex Causes
        if(NA_tab_control.getTabCount() >= 2)
            NA_tab_control.remove(1);
              
        NA_complex_causes_case_count = 0;

        NA_consequence_selection.removeAllItems();

        NA_model_1.fireTableStructureChanged();
        NA_model_2.fireTableStructureChanged();

        // The fuzzy adjustment and benchmark proportion go back to their defaults of 0.1 and 0.8.
        // The Single Causes section uses the same values.
        NA_fuzzy_adjustment.setText("0.1");
        NA_benchmark_proportion.setText("0.8");
        
        //Single Causes
        if(SA_tab_control.getTabCount() >= 2) 
            SA_tab_control.remove(1);

        if(SA_tab_control.getTabCount() >= 2) 
            SA_tab_control.remove(1);

        SA_consequence_selection.removeAllItems();
        
        SA_single_causes_selection_count = 0;

        SA_model_1.fireTableStructureChanged();

        SA_fuzzy_adjustment.setText("0.1");
        SA_benchmark_proportion.setText("0.8");
            
        SA_data_column_count = 0;
        SA_data_row_count = 0;
        
        //Graphs
        GR_complex_causes_case_count = 0;

        GR_consequence_selection.removeAllItems();

        GR_model.fireTableStructureChanged();

        GR_selected_case_count = 0;
        
        //LOG
        LO_UpdatePage();
    }
    
    private void DA_action_open_project() {
        JFileChooser file_chooser = new JFileChooser();

        int result = file_chooser.showOpenDialog(this);

        if(result == JFileChooser.APPROVE_OPTION) {
            // Clearing first means a failed load leaves an empty project rather than a mix of old
            // and new data. Selecting tab 0 keeps the other pages from refreshing against
            // half-loaded counts.
            RestoreAll();
            GL_tab_control.setSelectedIndex(0);
            if(open_proces(file_chooser.getSelectedFile().getAbsolutePath())) {
                // first_save and the path are set only on a successful load, so a later Save after
                // a failure opens the Save As dialog.
                first_save = true;
                name_of_file = file_chooser.getSelectedFile().getAbsolutePath();
                DA_UpdatePage();
            }
        }
    }
    
    private void DA_action_save_project() {
        // first_save means name_of_file is a path the user has already chosen or opened. Until
        // then, Save behaves as Save As.
        if(first_save)
            save_proces(name_of_file);
        else
            DA_action_save_project_as();
    }
    
    private void DA_action_save_project_as() {
        JFileChooser file_chooser = new JFileChooser("aaa");
        file_chooser.setSelectedFile(new File(name_of_file));
        
        int result = file_chooser.showSaveDialog(this);
        if(result == JFileChooser.APPROVE_OPTION) {
            save_proces(file_chooser.getSelectedFile().getAbsolutePath());
            // Later plain Saves write to this path without asking.
            first_save = true;
            name_of_file = file_chooser.getSelectedFile().getAbsolutePath();
        }
    }
    
    private void DA_action_exit_project() {
        System.exit(0);
    }

    private void DA_action_export_project() {
        JPanel panel = new JPanel();
        // This count must match the checkboxes created below, because the export reads them by
        // index 0 to 3.
        final int LIST_OF_OBJECTS_COUNT = 4;

        String[] export_type = {"MS Excel"};
        JComboBox export_type_select = new JComboBox(export_type);

        JCheckBox[] list_of_objects = new JCheckBox[LIST_OF_OBJECTS_COUNT];

        list_of_objects[0] = new JCheckBox("Project Information");

        list_of_objects[1] = new JCheckBox("Data");

        list_of_objects[2] = new JCheckBox("Converted Data");

        list_of_objects[3] = new JCheckBox("Log");

        for(int i=0; i<LIST_OF_OBJECTS_COUNT; i++) {
            panel.add(list_of_objects[i]);
        }
        panel.add(export_type_select);

        int result = JOptionPane.showOptionDialog(
            this,                                                                 //Parent Component
            new Object[]{"Select the needed items which will be exported, and click OK to export.", new JScrollPane(panel)},  //Message
            "Export Project",                                                     //Title
            JOptionPane.OK_CANCEL_OPTION,                                         //Buttons shown
            JOptionPane.QUESTION_MESSAGE,                                         //Type of message
            null,                                                                 //Icon
            null,                                                                 //Options
            null                                                                  //Initial value
        );

        if(result == JOptionPane.OK_OPTION) {
            JFileChooser file_chooser = new JFileChooser("aaa");
            file_chooser.setSelectedFile(new File(name_of_project + ".xls"));

            int result1 = file_chooser.showSaveDialog(this);
            // Only the Excel type exists, at index 0, so any other index would write nothing.
            if(result1 == JFileChooser.APPROVE_OPTION && export_type_select.getSelectedIndex() == 0) {
                HSSFWorkbook output = new HSSFWorkbook();
                // A sheet is created only for each checked item.
                if(list_of_objects[0].isSelected()) {
                    HSSFSheet Sheet_project_info = output.createSheet("Project Information");
                    HSSFRow fila_0 = Sheet_project_info.createRow(0);
                    HSSFRow fila_1 = Sheet_project_info.createRow(1);

                    HSSFCell celda_0 = fila_0.createCell((short)0);
                    HSSFCell celda_1 = fila_1.createCell((short)0);

                    celda_0.setCellValue(new HSSFRichTextString("Name of project: " + name_of_project));
                    celda_1.setCellValue(new HSSFRichTextString("Project file: " + name_of_file));
                }
                if(list_of_objects[1].isSelected()) {
                    HSSFSheet Sheet_project_data = output.createSheet("Data");
                    HSSFRow fila_0 = Sheet_project_data.createRow(0);

                    // The Data sheet leaves out the "Case" column. Header cell i-1 takes column
                    // name i, so with columns Case, Name, A the headers are Name and A in cells 0
                    // and 1.
                    for(int i=1; i<CD_table_column_count; i++) {
                        HSSFCell celda_i = fila_0.createCell((short)i-1);
                        celda_i.setCellValue(new HSSFRichTextString(CD_column_names[i]));
                    }

                    for(int i=0; i<CD_table_case_count; i++) {
                        HSSFRow fila_i = Sheet_project_data.createRow(i+1);

                        // data_o rows hold the original values without the case column, so they
                        // have CD_table_column_count-1 entries.
                        for(int j=0; j<CD_table_column_count-1; j++) {
                            HSSFCell celda_j = fila_i.createCell((short)j);
                            celda_j.setCellValue(new HSSFRichTextString(data_o[i][j].toString()));
                        }
                    }
                }
                if(list_of_objects[2].isSelected()) {
                    HSSFSheet Sheet_project_converted_data = output.createSheet("Converted Data");

                    HSSFRow fila_0 = Sheet_project_converted_data.createRow(0);

                    // The Converted Data sheet keeps every column, including "Case". Its rows come
                    // from data, which has CD_table_column_count entries per case.
                    for(int i=0; i<CD_table_column_count; i++) {
                        HSSFCell celda_i = fila_0.createCell((short)i);
                        celda_i.setCellValue(new HSSFRichTextString(CD_column_names[i]));
                    }

                    for(int i=0; i<CD_table_case_count; i++) {
                        HSSFRow fila_i = Sheet_project_converted_data.createRow(i+1);

                        for(int j=0; j<CD_table_column_count; j++) {
                            HSSFCell celda_j = fila_i.createCell((short)j);
                            celda_j.setCellValue(new HSSFRichTextString(data[i][j].toString()));
                        }
                    }
                }
                if(list_of_objects[3].isSelected()) {
                    HSSFSheet Sheet_project_log = output.createSheet("Log");
                    HSSFRow fila_0 = Sheet_project_log.createRow(0);
                    
                    HSSFCell celda_0 = fila_0.createCell((short)0);
                    // The whole log goes into a single cell.
                    celda_0.setCellValue(new HSSFRichTextString(LO_log_text));
                }

                // Any failure to write is reported in a dialog, and no file path is kept.
                try {
                    FileOutputStream file = new FileOutputStream(file_chooser.getSelectedFile().getAbsolutePath());
                    output.write(file);
                    file.close();
                }
                catch(Exception e) {
                    JOptionPane.showMessageDialog(
                            this,
                            "Can't create the file",
                            "Error",
                            JOptionPane.ERROR_MESSAGE
                    );
                }

            }
        }
    }
}
