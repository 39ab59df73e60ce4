import java.awt.Dimension;
import java.awt.GridLayout;
import java.awt.event.ActionListener;
import java.util.Vector;
import javax.swing.JComboBox;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.event.ChangeListener;
import javax.swing.table.DefaultTableModel;

/** Class = Organizacion
  * Calculate all the necessary operations to request by the user in their work.
  */  
public class Organizacion extends JFrame implements ActionListener, ChangeListener{
  
  // Definition of static variables 

  // Name of the program
  static String NAME_OF_PROGRAM  = "Fuzzy Set Analysis";
   
  // [static] Name of the default project that is shown in the upper window of the frame
  static String name_of_project = "Default Project";
    
  // data is used by CD_table_model and DA_table_model
  Object data[][] = new Object[0][];
  /**
   * data_o holds the name in column 0 followed by the variable values. It is one column narrower
   * than data, and its rows stay in step with the rows of data.
   */
  Object data_o[][] = new Object[0][];
 
  // Name of the current file of the project  
  String name_of_file = name_of_project + ".txt";
  
  // Data matrix
  MyTableModel10 DA_table_model;
  
  // Parameters and graphic points
  Vector DA_line_position[] = {new Vector(0), new Vector(0)};
  
  // Case and variable table state
  int CD_table_column_count = 2;
  /**
   * CD_table_column_count counts every column of data, including the flag and the name. So there
   * are CD_table_column_count-2 variables.
   */
  int CD_table_case_count = 0;
  MyTableModel CD_table_model;
  /**
   * This array must keep CD_table_column_count entries; the first two are fixed headers.
   */
  String[] CD_column_names = {"Case", "Name"};

  /// single causes selection view ///

  class MyTableModel1 extends DefaultTableModel {

    /**
     * This is a single-row view with one column per entry of NA_variable_names. Each cell reads
     * and writes the matching entry of NA_single_causes_selection.
     */
    public int getColumnCount(){
      return NA_variable_names.length;
    }

    public int getRowCount() {
      return 1;
    }

    public String getColumnName(int col) {
      return NA_variable_names[col];
    }

    public Object getValueAt(int row, int col) {
      return NA_single_causes_selection[col];
    }

    /**
     * Reporting the value's class lets JTable draw Boolean cells as check boxes.
     */
    public Class getColumnClass(int c) {
      return getValueAt(0, c).getClass();
    }

    // every cell can be edited
    public boolean isCellEditable(int row, int col){
      return true;
    }

    // update the cell value
    public void setValueAt(Object value, int row, int col) {
      // The cast requires a Boolean; any other value throws ClassCastException.
      NA_single_causes_selection[col] = (Boolean) value;
      fireTableCellUpdated(row, col);
    }
  } /// end of MyTableModel1 ///

  /**
   * Appends one row to both data and data_o, holding the entered name, an unchecked flag and zero
   * in every variable. Cancel or an empty name leaves everything unchanged.
   */
  private void DA_action_new_case(){
  
    JTextField ctrl_name_new_case = new JTextField();
    ctrl_name_new_case.setText("default");
    
    // configuration window for new case
    int result = JOptionPane.showOptionDialog(this, 
      new Object[] { "Enter the name of the new case", ctrl_name_new_case},
      "Input",
      JOptionPane.OK_CANCEL_OPTION, 
      JOptionPane.QUESTION_MESSAGE,null, null, null);

    if(result == JOptionPane.OK_OPTION && ctrl_name_new_case.getText().length() > 0){

      // The snapshot is needed because data and data_o are reassigned below.
      Object temp_object_1[][] = new Object[CD_table_case_count][CD_table_column_count]; // info matrix
      Object temp_object_2[][] = new Object[CD_table_case_count][CD_table_column_count-1];// output matrix
      // temporal matrices to save information
      for(int i = 0; i < CD_table_case_count; i++){
        for(int j = 0; j < CD_table_column_count; j++)  temp_object_1[i][j] = data[i][j];
      }
      for(int i = 0; i < CD_table_case_count; i++){
        for(int j = 0; j < CD_table_column_count-1; j++)  temp_object_2[i][j] = data_o[i][j];
      }
      
      // update real matrix
      data = new Object[CD_table_case_count + 1][CD_table_column_count];
      data_o = new Object[CD_table_case_count + 1][CD_table_column_count-1];
      // from temporal matrices to real one
      for(int i = 0; i < CD_table_case_count; i++){
        for(int j = 0; j < CD_table_column_count; j++)  data[i][j] = temp_object_1[i][j];
      }
      for(int i = 0; i < CD_table_case_count; i++){ 
        for(int j = 0; j < CD_table_column_count-1; j++)  data_o[i][j] = temp_object_2[i][j];
      }

      // filling the values of the last case
      data[CD_table_case_count][0] = false;
      data[CD_table_case_count][1] = ctrl_name_new_case.getText();
      // data_o has no selection column, so its column 0 is the name and each of its indices is one
      // less than in data.
      data_o[CD_table_case_count][0] = data[CD_table_case_count][1];
      // Filling starts after the flag and name columns, so if there are no variables no zeros are
      // written.
      for(int i = 2; i < CD_table_column_count; i++){ 
        data[CD_table_case_count][i] = new Float(0);
        data_o[CD_table_case_count][i-1] = new Float(0);
      }
      
      // update the total number of cases
      CD_table_case_count++;
      
      // configure the two tables
      CD_table_model.fireTableStructureChanged();
      DA_table_model.fireTableStructureChanged();
    }
  }

  
  
  /// cases template /// 

  
  private void DA_action_delete_case(){
  
    // This snapshot holds only flags and names, so the dialog can mark cases without touching
    // data.
    Object temp[][] = new Object[CD_table_case_count][2];
    
    // save name of the cases inside matrix 'temp'
    for(int i = 0; i < CD_table_case_count; i++){ 
      temp[i][0] = false; temp[i][1] = data[i][1];
    }
    
    
    /// delete case view ///


    class MyTableModel1 extends DefaultTableModel {
    
      public int getColumnCount(){

        return 2;
      }
      public int getRowCount() {
        return temp.length;
      }

      public String getColumnName(int col) {
        if(col == 0) return "Case";
        else return "Name";
      }
    
      public Object getValueAt(int row, int col) {
        return temp[row][col];
      }
    
      public Class getColumnClass(int c) {
        return getValueAt(0, c).getClass();
      }

      // only the selection column can be edited
      public boolean isCellEditable(int row, int col){
        if(col == 0){
          return true;
        }else{    return false;   }
      }

      // update the cell value
      public void setValueAt(Object value, int row, int col) {
        temp[row][col] = value;
        fireTableCellUpdated(row, col);
      }
    } /// end of MyTableModel1 ///

    // setup table
    MyTableModel1 modelo = new MyTableModel1();
    JTable table = new JTable(modelo);
    table.setPreferredScrollableViewportSize(new Dimension(100, 200));    

    // configure the window to delete cases
    int result = JOptionPane.showOptionDialog(this,
      new Object[] { "Select the cases and click OK to delete.", new JScrollPane(table) },
      "Delete case",
      JOptionPane.OK_CANCEL_OPTION,
      JOptionPane.QUESTION_MESSAGE,null, null, null);
  
    int cantidad_eliminada = 0;

    if(result == JOptionPane.OK_OPTION){
      // Deletion runs only on OK. The flag is compared as text, so any value that prints as "true"
      // counts.
      for(int i = 0; i < temp.length; i++){
        
        // if the case must be deleted
        if(temp[i][0].toString().equals("true")){
        
          // move all following cases up
          for(int j = i - cantidad_eliminada; j < CD_table_case_count - 1 ; j++){
            // i indexes the snapshot, but each earlier deletion moved later rows up by one, so
            // this case now sits at i - cantidad_eliminada in data. For example, checking snapshot
            // rows 1 and 3 removes data row 1 and then data row 2.
            data[j] = data[j+1];
            data_o[j] = data_o[j+1];
          }
          
          // delete last case
          Object temp_object_1[][] = new Object[CD_table_case_count-1][CD_table_column_count];
          Object temp_object_2[][] = new Object[CD_table_case_count-1][CD_table_column_count-1];
          
          // copy the remaining cases to temporal matrices
          for(int j = 0; j < CD_table_case_count - 1 ; j++){ 
            // Rows are moved by reference, not copied; only the outer arrays are rebuilt one row
            // shorter.
            temp_object_1[j] = data[j];
            temp_object_2[j] = data_o[j];
          }
          
          data = new Object[CD_table_case_count - 1][CD_table_column_count];
          data_o = new Object[CD_table_case_count - 1][CD_table_column_count-1];  
           
          for(int j = 0; j < CD_table_case_count - 1 ; j++){ 
            data[j] = temp_object_1[j]; 
            data_o[j] = temp_object_2[j];
          }

          // The count shrinks only after the copies above, because their bounds rely on the old
          // count.
          CD_table_case_count--;
          cantidad_eliminada++;
        }
      }

      // updates the tables
      CD_table_model.fireTableStructureChanged();
      DA_table_model.fireTableStructureChanged();
    }
  }

  
  /// filter cases template ///

  private void CD_action_filter_case(){    
  
    final int FILTER_CASE_MAX_COUNT = 3;
    final String[] condition_values = {"<", "=" , ">"};
    final String[] relation_values = {"NOTHING", "AND", "OR"};

    // declare the controls
    JComboBox[] variable = new JComboBox[FILTER_CASE_MAX_COUNT];
    JComboBox[] condition = new JComboBox[FILTER_CASE_MAX_COUNT];
    JComboBox[] relation = new JComboBox[FILTER_CASE_MAX_COUNT - 1];
    JTextField[] value = new JTextField[FILTER_CASE_MAX_COUNT];
    
    String[] variable_values = new String[CD_table_column_count-2];
 
    // get variable names
    for(int i = 0; i < CD_table_column_count - 2; i++){
      variable_values[i] = CD_column_names[i+2];
    }

    // declare single controls
    for(int i = 0; i < FILTER_CASE_MAX_COUNT; i++){
      variable[i] = new JComboBox(variable_values);
      condition[i] = new JComboBox(condition_values);
      // Only FILTER_CASE_MAX_COUNT-1 relations exist, each joining one row to the next, so the
      // last row has none. The literal 2 equals that last index only while the maximum is 3.
      if(i != 2) relation[i] = new JComboBox(relation_values);
      value[i] = new JTextField(3);
    }
    
    // setup the JPanel
    JPanel panel = new JPanel();
    // The grid has four columns, but the last row holds only three cells because it lacks a
    // relation box.
    panel.setLayout(new GridLayout(FILTER_CASE_MAX_COUNT + 1,4));
    panel.add(new JLabel("Variable"));
    panel.add(new JLabel("Condition"));
    panel.add(new JLabel("Value"));
    panel.add(new JLabel("Relation"));
    for(int i = 0; i < FILTER_CASE_MAX_COUNT; i++){
      panel.add(variable[i]);
      panel.add(condition[i]);
      panel.add(value[i]);
      if(i != 2) panel.add(relation[i]);
    }

    // The filter needs at least one variable column and at least one case.
    if(CD_table_column_count - 2 >= 1 && CD_table_case_count >= 1){
      
      // configure the window for filter case
      int result = JOptionPane.showOptionDialog(this,
        new Object[] { "Select the configuration and click OK to filter.", new JScrollPane(panel) },
        "Filter Case",
        JOptionPane.OK_CANCEL_OPTION,
        JOptionPane.QUESTION_MESSAGE,null, null, null);

      if(result == JOptionPane.OK_OPTION){
        // Entry [i][j] records whether case i meets condition row j.
        boolean parcial_conditions[][] = new boolean [CD_table_case_count][FILTER_CASE_MAX_COUNT];
        // all cases
        for(int i = 0; i < CD_table_case_count; i++){
          // partial conditions
          for(int j = 0; j < FILTER_CASE_MAX_COUNT; j++){

            float c_value;
            // An empty value field compares against 0. Non-numeric text makes the Float
            // constructor throw NumberFormatException, which ends the filter.
            if(value[j].getText().length() > 0) c_value = (new Float(value[j].getText())).floatValue();
            else  c_value = 0;
            // The combo index counts variables only, so +2 skips the selection and name columns.
            // The cell is parsed from its text form.
            float i_value = (new Float(data[i][variable[j].getSelectedIndex() + 2].toString())).floatValue();
            // The index order follows condition_values: 0 is <, 1 is =, 2 is >. The = test is
            // exact float equality.
            switch(condition[j].getSelectedIndex()){
              // <
              case 0:
                if(i_value < c_value) parcial_conditions[i][j] = true;
                else  parcial_conditions[i][j] = false;
                break;
              // =
              case 1:
                if(i_value == c_value) parcial_conditions[i][j] = true;
                else parcial_conditions[i][j] = false;
                break;
              // >
              case 2:
                if(i_value > c_value) parcial_conditions[i][j] = true;
                else parcial_conditions[i][j] = false;
                break;
            }
          }
        }
        // These values follow the order of relation_values.
        final int NOTHING = 0, AND = 1, OR = 2;
        int r1 = relation[0].getSelectedIndex();
        int r2 = relation[1].getSelectedIndex();
        for(int i = 0; i < CD_table_case_count; i++){
          boolean v1 = parcial_conditions[i][0];
          boolean v2 = parcial_conditions[i][1];
          boolean v3 = parcial_conditions[i][2];
          // The result overwrites the selection flag in column 0 of every case, so earlier check
          // marks are replaced.
          if(r1 == AND && r2 == OR){
            // & binds tighter than |, so this is (v1 & v2) | v3. For example, v1=false, v2=true
            // and v3=true gives true.
            data[i][0] = v1 & v2 | v3;
          }else if(r1 == AND && r2 == AND){
            data[i][0] = v1 & v2 & v3;
          }else if(r1 == AND && r2 == NOTHING){
            data[i][0] = v1 & v2;
          }else if(r1 == OR && r2 == OR){
            data[i][0] = v1 | v2 | v3;
          }else if(r1 == OR && r2 == AND){
            // This evaluates as v1 | (v2 & v3), not (v1 | v2) & v3. So v1=true gives true even
            // when v3 is false.
            data[i][0] = v1 | v2 & v3;
          }else if(r1 == OR && r2 == NOTHING){
            data[i][0] = v1 | v2;
          }else if(r1 == NOTHING && r2 == OR){
            // With no first relation, the first condition row is ignored and only rows two and
            // three are combined.
            data[i][0] = v2 | v3;
          }else if(r1 == NOTHING && r2 == AND){
            data[i][0] = v2 & v3;
          }else if(r1 == NOTHING && r2 == NOTHING){
            // With both relations NOTHING, only the first row decides, even though all three rows
            // were evaluated.
            data[i][0] = v1; 
          }
        }
        // update table
        CD_table_model.fireTableDataChanged();
      }
    }else{    JOptionPane.showMessageDialog(this, "They are no information to filter.", "Information", JOptionPane.INFORMATION_MESSAGE);    }
  }

  
  /// new variable ///

  
  private void DA_action_new_variable(){
  
    // Adds a named column to both table models and a zero-valued column to data and data_o. Cancel
    // or an empty name leaves everything unchanged.
    JTextField ctrl_name_new_variable = new JTextField();
    ctrl_name_new_variable.setText("default");
    
    // configuration window for new variable
    int result = JOptionPane.showOptionDialog(this, 
      new Object[] { "Enter the name of the new variable", ctrl_name_new_variable},
      "Input",
      JOptionPane.OK_CANCEL_OPTION, 
      JOptionPane.QUESTION_MESSAGE,null, null, null);

    if(result == JOptionPane.OK_OPTION && ctrl_name_new_variable.getText().length() > 0){

      // local temporal variable
      String[] tmp = new String[CD_table_column_count];
      // copy variable names
      for(int i = 0; i < CD_table_column_count; i++) tmp[i] = CD_column_names[i];
      // update dimensions
      CD_column_names = new String[CD_table_column_count+1];
      // resume variable names
      for(int i = 0; i < CD_table_column_count; i++) CD_column_names[i] = tmp[i];
      
      // filling new variable
      CD_column_names[CD_table_column_count] = ctrl_name_new_variable.getText();      

      // setup new column
      CD_table_model.addColumn(ctrl_name_new_variable.getText());
      DA_table_model.addColumn(ctrl_name_new_variable.getText());
            
      // These copies use the old count. The increment must stay after the zero fill, which uses
      // the old count as the new column's index.
      Object temp_object_1[][] = new Object[CD_table_case_count][CD_table_column_count]; // primary data matrix
      Object temp_object_2[][] = new Object[CD_table_case_count][CD_table_column_count-1];// primary output matrix
      // from real matrix to temporal ones
      for(int i = 0; i < CD_table_case_count; i++){
        for(int j = 0; j < CD_table_column_count; j++) temp_object_1[i][j] = data[i][j];            
      }
      for(int i = 0; i < CD_table_case_count; i++){
        for(int j = 0; j < CD_table_column_count-1; j++) temp_object_2[i][j] = data_o[i][j];   
      }
      
      // update real matrix
      data = new Object[CD_table_case_count][CD_table_column_count+1];
      data_o = new Object[CD_table_case_count][CD_table_column_count];
      // from temporal matrices to real ones
      for(int i = 0; i < CD_table_case_count; i++){
        for(int j = 0; j < CD_table_column_count; j++){ 
          data[i][j] = temp_object_1[i][j];
        }
      }
      for(int i = 0; i < CD_table_case_count; i++){
        for(int j = 0; j < CD_table_column_count-1; j++){ 
          data_o[i][j] = temp_object_2[i][j];
        }
      }      
 
      // filling the new variable for every case
      for(int i = 0; i < CD_table_case_count; i++){ 
        // The new column's index is the old count in data and one less in data_o.
        data[i][CD_table_column_count] = new Float(0);
        data_o[i][CD_table_column_count-1] = new Float(0);
      }

      // update the total number of columns
      CD_table_column_count++;
      
      // update all
      DA_UpdatePage();
    }
  }
  
  
  /// variable deletion form ///

  private void DA_action_delete_variable(){
  
    // There is one snapshot row per variable, with the flag and name columns skipped.
    Object temp[][] = new Object[CD_table_column_count-2][2];
    
    // add the names of variables
    for(int i = 2; i < CD_table_column_count; i++){ 
      temp[i-2][0] = false;
      temp[i-2][1] = CD_column_names[i];
    }
    
    /// variables deletion view ///
    
    class MyTableModel1 extends DefaultTableModel {
    
      public int getColumnCount(){

        return 2;
      }
      public int getRowCount() {
        return temp.length;
      }

      public String getColumnName(int col) {
        if(col == 0) return "Variable";
        else return "Name";
      }
    
      public Object getValueAt(int row, int col) {
        return temp[row][col];
      }
    
      public Class getColumnClass(int c) {
        return getValueAt(0, c).getClass();
      }

      // only the selection column can be edited
      public boolean isCellEditable(int row, int col){
        if(col == 0){
          return true;
        }else{    return false;   }
      }

      // update the cell value
      public void setValueAt(Object value, int row, int col) {
        temp[row][col] = value;
        fireTableCellUpdated(row, col);
      }
    } /// end of MyTableModel1 ///

    // setup table
    MyTableModel1 modelo = new MyTableModel1();
    JTable table = new JTable(modelo);
    table.setPreferredScrollableViewportSize(new Dimension(100, 200));    

    // configure the window to delete variables
    int result = JOptionPane.showOptionDialog(this,
      new Object[] { "Select the variable and click OK to delete.", new JScrollPane(table) },
      "Delete variable",
      JOptionPane.OK_CANCEL_OPTION,
      JOptionPane.QUESTION_MESSAGE,null, null, null);
  
    // number of deleted variables
    int cantidad_eliminada = 0;

    if(result == JOptionPane.OK_OPTION){

      for(int i = 0; i < temp.length; i++){        
        // if the variable must be deleted
        if(temp[i][0].toString().equals("true")){
        
          // deletes the variable name
          for(int j = i + 2 - cantidad_eliminada; j < CD_table_column_count - 1 ; j++){
            // Snapshot row i is data column i+2 and data_o column i+1, shifted left by the number
            // of variables already removed. For example, removing variables 0 and 1 drops data
            // column 2 twice.
            CD_column_names[j] = CD_column_names[j+1];
          }
          
          // saves all the names in a temporal matrix
          String[] temp_string = new String[CD_table_column_count - 1];
          
          for(int j = 0; j < CD_table_column_count - 1 ; j++){
            temp_string[j] = CD_column_names[j];
          }
          
          // shrink the names array
          CD_column_names = new String[CD_table_column_count - 1];

          for(int j = 0; j < CD_table_column_count - 1 ; j++){
            CD_column_names[j] = temp_string[j];
          }

          // copy data (primary matrix) && data_o (output matrix)
          Object temp_object_1[][] = new Object[CD_table_case_count][CD_table_column_count];
          Object temp_object_2[][] = new Object[CD_table_case_count][CD_table_column_count-1];
          
          // copy values of the primary matrix
          for(int ii = 0; ii < CD_table_case_count; ii++){
            for(int jj = 0; jj < CD_table_column_count; jj++){
              temp_object_1[ii][jj] = data[ii][jj];
            }
          }
          // copy values of the output matrix
          for(int ii = 0; ii < CD_table_case_count; ii++){
            for(int jj = 0; jj < CD_table_column_count - 1; jj++){ 
              temp_object_2[ii][jj] = data_o[ii][jj];
            }
          }
          
          // now delete the column
          data = new Object[CD_table_case_count][CD_table_column_count - 1];
          // data_o ends up one column narrower than the new data.
          data_o = new Object[CD_table_case_count][CD_table_column_count - 2];
          
          // primary matrix
          for(int ii = 0; ii < CD_table_case_count; ii++){
            // The column at i+2-cantidad_eliminada is skipped and every later column moves one
            // place left.
            for(int jj = 0; jj < CD_table_column_count; jj++){
              // discard the column
              if(jj < i + 2 - cantidad_eliminada){
                data[ii][jj] = temp_object_1[ii][jj];
              }else if(jj > i + 2 - cantidad_eliminada){
                data[ii][jj-1] = temp_object_1[ii][jj];
              }
            }
          }

          // output matrix 
          for(int ii = 0; ii < CD_table_case_count; ii++){
            // This is the same skip in data_o, one column further left because data_o has no
            // selection column.
            for(int jj = 0; jj < CD_table_column_count - 1; jj++){
            // discard the column
              if(jj < i + 1 - cantidad_eliminada){
                data_o[ii][jj] = temp_object_2[ii][jj];
              }else if(jj > i + 1 - cantidad_eliminada){
                data_o[ii][jj-1] = temp_object_2[ii][jj];
              }
            }
          }          
          
          // update total_number_of_column
          CD_table_column_count--;          
          cantidad_eliminada++;
        }
      }
      // updates the tables
      CD_table_model.fireTableStructureChanged();
      DA_table_model.fireTableStructureChanged();
      DA_UpdatePage();
    }
  }

  
  // change project name template   

  private boolean DA_action_change_project_name(){
  
    JTextField ctrl_project_name = new JTextField();
    ctrl_project_name.setText("Default Project");
    
    // configuration window for the project name
    int result = JOptionPane.showOptionDialog(this, 
      new Object[] { "Enter the name of the project", ctrl_project_name},
      "Input",
      JOptionPane.OK_CANCEL_OPTION, 
      JOptionPane.QUESTION_MESSAGE,null, null, null);
    
    if(result == JOptionPane.OK_OPTION){
     // An empty entry keeps the previous name, yet the title and file name are still rebuilt and
     // true is returned.
     if(ctrl_project_name.getText().length() > 0) name_of_project = ctrl_project_name.getText();
     setTitle(NAME_OF_PROGRAM + " - [ " + name_of_project + " ]");
     // The file name follows the project name; for example, "Default Project" gives "Default
     // Project.txt".
     name_of_file = name_of_project  + ".txt";
     
     return true;
    }
    return false;
  }

  
  // copy all values  
    
  private void DA_action_copy_all(){
    for(int i = 0; i < CD_table_case_count; i++){
      // j starts at 1 to skip the name in data_o column 0, and its last value is
      // CD_table_column_count-2, the last column of data_o. Each variable value in data is
      // replaced by the matching data_o value.
      for(int j = 1; j < CD_table_column_count-1; j++){
        // variables start in column 2 of data and column 1 of data_o
        data[i][j+1] = data_o[i][j];
      }
    }
  } 
  
  // convert calculated values in each variable
  private void DA_action_convert_all(){
    // Variables are numbered from 0, so this covers all CD_table_column_count-2 of them.
    for(int i = 0; i < CD_table_column_count-2; i++){
      DA_action_convert(i);
    }
  }

  // convert calculated values in 'variable'  
  
  private void DA_action_convert(int variable){
        
    // -1 means no variable is selected, and nothing is converted.
    if(variable != -1){
      // cicle per all cases
      for(int i = 0; i < CD_table_case_count; i++){
      
        // retrieve the value of the variable in case i
        float variable_value = (new Float(data_o[i][variable+1].toString())).floatValue();

        // looking this value in the DA_line_position[][] matrix
        boolean is_variable_value_out = true;
        // Points are tested as consecutive pairs in list order, and the first pair whose x range
        // contains the value wins. A value equal to a shared x therefore uses the earlier segment.
        // With fewer than two points no pair is tested.
        for(int j = 0; j < DA_line_position[0].size() - 1; j++){

          float x1 = (new Float(DA_line_position[0].get(j).toString())).floatValue();
          float x2 = (new Float(DA_line_position[0].get(j+1).toString())).floatValue();

          // if the actual value is between that two values
          if(variable_value >= x1 && variable_value <= x2){
            is_variable_value_out = false;         
            float y1 = (new Float(DA_line_position[1].get(j).toString())).floatValue();    
            float y2 = (new Float(DA_line_position[1].get(j+1).toString())).floatValue();

            // make the lineal operation between this two points
            float y_calculated = y1 + ((y2-y1)/(x2-x1))*(variable_value - x1);
            
            // This is linear interpolation between the two bracketing points. For example, points
            // (0,0) and (10,1) with value 4 give 0.4. The result goes to data column variable+2,
            // while its source is data_o column variable+1.
            data[i][variable+2] = new Float(y_calculated);
            // update table
            CD_table_model.fireTableDataChanged();
            break;
          }
        }
        // This is shown once for every case that found no segment, so one call can open several
        // dialogs.
        if(is_variable_value_out || DA_line_position[0].size() <= 1) JOptionPane.showMessageDialog(this, "No converted graphic avaiable for the value = " + variable_value, "Warning", JOptionPane.WARNING_MESSAGE);
      }
    }
  }
}
