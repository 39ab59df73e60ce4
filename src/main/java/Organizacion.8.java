import java.awt.BorderLayout;
import java.awt.GridLayout;
import java.awt.event.ActionListener;
import java.util.Calendar;
import java.util.Vector;
import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTabbedPane;
import javax.swing.JTable;
import javax.swing.JTextArea;
import javax.swing.JTextField;
import javax.swing.event.ChangeListener;

/**
 * Frame that runs the necessary-condition and truth-table analyses and routes its button events
 * through this instance.
 */
public class Organizacion extends JFrame implements ActionListener, ChangeListener {

/**
 * Case rows: column 0 is a Boolean selection flag, column 1 the case name, columns 2 and on Float
 * memberships.
 */
Object[][] data = new Object[0][];
static String name_of_project = "Default Project";
/**
 * Computed once per instance from the static name; a later project rename does not change it.
 */
String name_of_file = name_of_project+".txt";
int CD_table_case_count = 0;
JTable NA_table_result = null;
JTabbedPane SA_tab_control = null;
/**
 * The order here must match the measure columns n+4..n+9 of SA_data.
 */
final String SA_select_names_2[] = {"Consistency", "Consistency(F.A.)", "Percent", "Significance", "Percent(F.A.)", "Significance(F.A.)"};
String SA_variable_names[] = null;
JComboBox SA_consequence_selection = null;
Boolean SA_single_causes_selection[] = null;
int SA_single_causes_selection_count = 0;
JButton SA_button_filter_1 = null;
JButton SA_button_filter_2 = null;
JComboBox SA_select_1 = null;
JComboBox SA_condition_1 = null;
JComboBox SA_select_2 = null;
JComboBox SA_condition_2 = null;
JTextField SA_fuzzy_adjustment = null;
JTextField SA_benchmark_proportion = null;
JTextField SA_number_1 = null;
JTextField SA_number_2 = null;
MyTableModel11 SA_model_data = null;
JTextArea LO_log_text_control = null;
Vector SA_C_case_selected_name = null;
float SA_C_FA = 0;
float SA_C_p = 0;
Vector SA_single_causes_selection_index = null; 
Object[][] SA_data = null;
int SA_data_column_count = 0;
int SA_data_row_count = 0;
String LO_log_text;
int NA_C_index_of_consequence_item = 0;
Vector[] NA_C_list_of_items;
Vector[] NA_C_list_of_items_parameters; 
int NA_C_list_of_items_count = 0;
String[] NA_C_list_of_items_names = null;
Vector NA_C_case_selected_name; 
float NA_C_FA = 0; 
float NA_C_p = 0;
JButton SA_button_calculate_final = null;
String SA_type_of_solution_names[] = {"Default"};
JComboBox SA_type_of_solution = null;
final Vector SA_single_causes_selection_name = new Vector(1);
JComboBox GR_consequence_selection = null;
Boolean GR_complex_causes_selection[][] = null;
int GR_complex_causes_case_count = 0;

   private void NA_action_copy_line(boolean isCopyAllLines)
   {
      
                Calendar date = Calendar.getInstance();
                
                LO_log_text += "\n";
                
                // Calendar.HOUR is the 12-hour clock and MONTH starts at 0, hence the +1; minutes
                // are not zero-padded.
                LO_log_text += "Necessary Analysis( "+date.get(Calendar.HOUR)+":"+date.get(Calendar.MINUTE)+"  "+date.get(Calendar.DAY_OF_MONTH)+"/"+(date.get(Calendar.MONTH)+1)+"/"+date.get(Calendar.YEAR)+"  )\n";
                LO_log_text += "==================\n";
                LO_log_text += "Name of Project: "+name_of_project+"\n";
                LO_log_text += "Name of File: "+name_of_file+"\n";
                LO_log_text += "Cases: ";
                
                for(int i=0;i<NA_C_case_selected_name.size();i++)
                {
                  LO_log_text += NA_C_case_selected_name.get(i)+";";
                }                
                
                LO_log_text += "\n";
                LO_log_text += "Fuzzy Adjustment: "+NA_C_FA+"\n";
                LO_log_text += "Benchmark Proportion: "+NA_C_p+"\n";
                LO_log_text += "Consequence: "+NA_C_list_of_items_names[NA_C_index_of_consequence_item]+"\n";
                LO_log_text += "Cause; Consistency; Coverage; Cosistency(F.A.); Coverage(F.A.); Percent; Significance; Percent(F.A.); Significance(F.A.);\n";   

                if(isCopyAllLines)
                {

                    for(int i=0;i<NA_C_list_of_items_count;i++)
                    {

                        LO_log_text += NA_C_list_of_items_names[i]+"; ";

                        // Each parameter vector needs at least 8 entries, one per heading after
                        // Cause.
                        for(int j=0;j<=7;j++)
                        {

                           LO_log_text += NA_C_list_of_items_parameters[i].get(j)+"; ";

                        }

                        LO_log_text +="\n"; 

                   }

                }
                else
                {

                    // View row indices are used directly as list indices, which only holds while
                    // table rows stay in list order.
                    int ID_selected_table[] = NA_table_result.getSelectedRows();

                    for(int i=0;i<NA_table_result.getSelectedRowCount();i++)
                    {

                        LO_log_text += NA_C_list_of_items_names[ID_selected_table[i]]+"; ";

                        for(int j=0;j<=7;j++)
                        {

                           LO_log_text += NA_C_list_of_items_parameters[ID_selected_table[i]].get(j)+"; ";

                        }

                        LO_log_text +="\n"; 

                   }



                }
    

                LO_log_text += "==============================================================================================\n";
                
                // The control always shows the whole accumulated log, not just this entry.
                LO_log_text_control.setText(LO_log_text);
   
   }   

   private void NA_action_graph_selected_lines()
   {
      
      GR_UpdatePage();
      
      int ID_selected_table[] = NA_table_result.getSelectedRows();
      
      // Element 0 of the consequence item's list is taken as the index into the graph consequence
      // selector.
      GR_consequence_selection.setSelectedIndex(new Integer(NA_C_list_of_items[NA_C_index_of_consequence_item].get(0).toString())); 
      
      for(int i=0;i<NA_table_result.getSelectedRowCount();i++) 
      {
         
             // The new cause is written at row GR_complex_causes_case_count-1, so this call must
             // leave the count one past the row to fill.
             GR_action_new_cause();
             
                // Each entry of the item's list is a variable index whose flag is set in that row.
                for(int j=0;j<NA_C_list_of_items[ID_selected_table[i]].size();j++)      
                {
                     
                       GR_complex_causes_selection[GR_complex_causes_case_count-1][new Integer(NA_C_list_of_items[ID_selected_table[i]].get(j).toString())]=Boolean.TRUE;
                     
                 }      
         
      }   
   
   }   

      /**
       * Builds the truth table for the selected causes over the selected cases and shows it in a
       * new tab.
       */
      private void SA_action_calculate()   
{
           
          SA_single_causes_selection_count=0;
    
          SA_single_causes_selection_index = new Vector(1);
          
           
          
          for(int i=0;i<SA_variable_names.length;i++)
          {
             
              // Unboxing: every element must be non-null, and the array must be at least as long
              // as SA_variable_names.
              if(SA_single_causes_selection[i]==true)
              {
   
                  SA_single_causes_selection_count+=1;
                  
                  SA_single_causes_selection_index.addElement(i);

                  SA_single_causes_selection_name.addElement(SA_variable_names[i]);
   
              }
               
          }
          
          if(SA_single_causes_selection_count<=0)
          {
              
             JOptionPane.showMessageDialog(this,"They are no information.","Information",JOptionPane.INFORMATION_MESSAGE);
             
             return;
            
          }    
          
          // Tab 0 is kept; up to two earlier result tabs after it are dropped, so the new table
          // always lands at index 1.
          if(SA_tab_control.getTabCount()>=2)
          {
              
             SA_tab_control.remove(1);
            
          }    
          
          if(SA_tab_control.getTabCount()>=2)
          {
              
             SA_tab_control.remove(1);
            
          }    

          
          // n combination columns plus 10: two flags, count, proportion and six measures.
          SA_data_column_count = SA_single_causes_selection_count+10;
          
          // Rows grow as 2^n, so 3 causes give 8 rows and 13 columns.
          SA_data_row_count = (int)Math.pow(2,SA_single_causes_selection_count);
          
          SA_data = new Object[SA_data_row_count][SA_data_column_count];
          
          
          // Per row, the calc vector is filled in this order: count, proportion, consistency,
          // consistency(F.A.), percent, significance, percent(F.A.), significance(F.A.).
          Vector SA_calc_table[] = new Vector[SA_data_row_count];
          
          // One fuzzy AND value per selected case, in case_selected_index order; later loops read
          // them by that same position.
          Vector SA_boolean_AND_table[] = new Vector[SA_data_row_count];
          
          
          
          for(int i=0;i<SA_data_row_count;i++)
          {
              
              SA_data[i][0]=Boolean.FALSE;
              
              SA_data[i][SA_single_causes_selection_count+3]=Boolean.FALSE;

              SA_calc_table[i] = new Vector(1);
              
              SA_boolean_AND_table[i] = new Vector(1);
              
          } 
          
          
          // fill the truth table: every row is one 0/1 combination of the selected causes
          for(int j=0;j<=SA_single_causes_selection_count-1;j++)
          {
             
                for(int i=0;i<SA_data_row_count;i++)
                {
                  
                   // Row i's bit j goes to column count-j, so column 1 holds the highest bit. With
                   // two causes, row 2 (binary 10) gets column 1 = 1 and column 2 = 0.
                   if((i % (2*(int)Math.pow(2,j)))<(int)Math.pow(2,j))
                   {
                       
                      SA_data[i][SA_single_causes_selection_count-j]=0;
                                
                   }
                   else
                   {
                      
                      SA_data[i][SA_single_causes_selection_count-j]=1;
                     
                   }
                    
                }
              
          }    
          
 
                   int SA_consecuence_selection_ID = SA_consequence_selection.getSelectedIndex(); 
   
                   // A non-numeric text makes the Float constructor throw here, after the old
                   // result tabs were already removed.
                   SA_C_FA = new Float(SA_fuzzy_adjustment.getText()).floatValue();
                   
                   SA_C_p = new Float(SA_benchmark_proportion.getText()).floatValue();
            
                   Vector case_selected_index = new Vector(1);
                   
                   SA_C_case_selected_name = new Vector(1);
            
                   for(int i=0;i<CD_table_case_count;i++)
                   {
                      
                       // Column 0 of each case row must hold a Boolean; only rows below
                       // CD_table_case_count are read.
                       if(((Boolean)data[i][0]).booleanValue()==true)
                       {
                           
                          case_selected_index.addElement(new Integer(i));
                         
                          SA_C_case_selected_name.addElement(data[i][1]);
                         
                      }   
                       
                   }
            
               // fuzzy AND (minimum) of each combination for every selected case
               for(int i=0;i<SA_data_row_count;i++)
                {
                    
                        for(int j=0;j<case_selected_index.size();j++)
                        {
                                    
                                       // With at least one cause (ensured by the early return) and
                                       // memberships not above 2, the first value always replaces
                                       // this start.
                                       float minimum = 2;
                            
                                       float value;
                
                                       for(int k=1;k<=SA_single_causes_selection_count;k++)
                                       {
                                             
                                          // Variable memberships start at data column 2, after the
                                          // selection flag and the case name.
                                          value=(Float)data[((Integer)case_selected_index.get(j)).intValue()][((Integer)SA_single_causes_selection_index.get(k-1)).intValue()+2]; 
                              
                                          // An absent condition uses the negation, e.g. a
                                          // membership of 0.3 counts as 0.7 when the combination
                                          // bit is 0.
                                          if(((Integer)SA_data[i][k]).intValue()==0) value=1-value;
                                          
                                          if(value<minimum) minimum=value;
                                         
                                        }
                             
                          SA_boolean_AND_table[i].addElement(minimum);     
                             
                        }
                        
                }
               
               
                
                int total_count = 0;
                
                for(int i=0;i<SA_data_row_count;i++)
                {
                         
                         
                             int count = 0; 
                            
                             for(int j=0;j<case_selected_index.size();j++)
                             {
                              
                                        
                                                  boolean req = false;
                                        

                                                  for(int k=1;k<=SA_single_causes_selection_count;k++)
                                                  {
                                                                  
                                                                      float value=(Float)data[((Integer)case_selected_index.get(j)).intValue()][((Integer)SA_single_causes_selection_index.get(k-1)).intValue()+2]; 
                                                                  
                                                                      // Crisp membership: a case falls in a row only if
                                                                      // every cause is strictly on that row's side of 0.5.
                                                                      // A value of exactly 0.5 fits no row, so each case
                                                                      // counts in at most one row.
                                                                      if((((Integer)SA_data[i][k]).intValue()==0 && value<0.5) || (((Integer)SA_data[i][k]).intValue()==1 && value>0.5))
                                                                      { 
                                                                             req = true;
                                                                      }           
                                                                      else
                                                                      {
                                                                             req = false;
                                                                             break;
                                                                      }               


                                                  }    
                                                
                                                  if(req==true)
                                                  {
                                                    
                                                    count++;

                                                  }    
                             }
                                      
                            SA_calc_table[i].addElement(count);   
                            
                            total_count+=count;
                            
                }            
                
                
                for(int i=0;i<SA_data_row_count;i++)
                {
                   // This is count divided by total_count; when no case fits any row, total_count
                   // is 0 and every proportion is NaN.
                   SA_calc_table[i].addElement(new Float(SA_calc_table[i].get(0).toString()).floatValue()/total_count);
                }
               
                
                for(int i=0;i<SA_data_row_count;i++)
                {
                  
                      float A = 0;
                      
                      float B = 0;
                    
                      for(int j=0;j<case_selected_index.size();j++)
                      {
                          
                        float b = new Float(SA_boolean_AND_table[i].get(j).toString()); 
                        
                        // The consequence index is offset by the same 2, so the combo box order
                        // must match the variable column order.
                        float a = (Float)data[((Integer)case_selected_index.get(j)).intValue()][SA_consecuence_selection_ID+2]; 
                        
                        // Consistency is sum of min(Y,X) over sum of X. E.g. X=(0.8,0.4),
                        // Y=(0.6,0.9) gives 1.0/1.2 = 0.833. If every X is 0, this is 0/0 = NaN.
                        A = A+min(a,b);
                        
                        B = B+b;
                          
                      }    
                      
                      SA_calc_table[i].addElement(A/B);
                     
                } 
                
                for(int i=0;i<SA_data_row_count;i++)
                {
                  
                      float A = 0;
                      
                      float B = 0;
                    
                      for(int j=0;j<case_selected_index.size();j++)
                      {
                          
                        float b = new Float(SA_boolean_AND_table[i].get(j).toString()); 
                        
                        float a = (Float)data[((Integer)case_selected_index.get(j)).intValue()][SA_consecuence_selection_ID+2]; 
                        
                        // Fuzzy adjustment lowers the outcome before comparing, clamped at 0, e.g.
                        // 0.6 with FA 0.1 becomes 0.5.
                        a = a-SA_C_FA;
                        
                        if(a<0)
                        {
                            a=0;
                        }    
                        
                        A = A+min(a,b);
                        
                        B = B+b;
                          
                      }    
                      
                      SA_calc_table[i].addElement(A/B);
                     
                } 
                
                
                for(int i=0;i<SA_data_row_count;i++)
                {
                  
                      float A = 0;
                      
                    
                      for(int j=0;j<case_selected_index.size();j++)
                      {
                          
                        float b = new Float(SA_boolean_AND_table[i].get(j).toString()); 
                        
                        float a = (Float)data[((Integer)case_selected_index.get(j)).intValue()][SA_consecuence_selection_ID+2]; 
                        
                        // Percent is the share of selected cases whose outcome is at least the
                        // combination membership.
                        if(a>=b)
                        {
                            A=A+1;
                        }    
                        
                          
                      }    
                      
                      SA_calc_table[i].addElement(A/case_selected_index.size());
                     
                }  
                
                
                for(int i=0;i<SA_data_row_count;i++)
                {
                   // Continuity-corrected z for the percent in calc index 4. For p̂=0.9, p=0.8,
                   // N=20: (0.9-0.8-0.025)/sqrt(0.16/20) is about 0.84. p must lie strictly
                   // between 0 and 1 for a finite value.
                   float z_value = (float)((new Float(SA_calc_table[i].get(4).toString()).floatValue()-SA_C_p-1/(2*(float)case_selected_index.size()))/(Math.sqrt(SA_C_p*(1-SA_C_p)/case_selected_index.size()))); 
                   SA_calc_table[i].addElement(CalcZNormal(z_value));
                }  
                
                
                for(int i=0;i<SA_data_row_count;i++)
                {
                  
                      float A = 0;
                      
                    
                      for(int j=0;j<case_selected_index.size();j++)
                      {
                          
                        float b = new Float(SA_boolean_AND_table[i].get(j).toString()); 
                        
                        float a = (Float)data[((Integer)case_selected_index.get(j)).intValue()][SA_consecuence_selection_ID+2]; 
                        
                        a = a-SA_C_FA;
                        
                        if(a<0)
                        {
                            a=0;
                        }    
                        
                        if(a>=b)
                        {
                            A=A+1;
                        }    
                        
                          
                      }    
                      
                      SA_calc_table[i].addElement(A/case_selected_index.size());
                     
                } 
                
                
                for(int i=0;i<SA_data_row_count;i++)
                {
                   // Same z as above, using the adjusted percent in calc index 6.
                   float z_value_FA = (float)((new Float(SA_calc_table[i].get(6).toString()).floatValue()-SA_C_p-1/(2*(float)case_selected_index.size()))/(Math.sqrt(SA_C_p*(1-SA_C_p)/case_selected_index.size()))); 
                   SA_calc_table[i].addElement(CalcZNormal(z_value_FA));
                }  
                
                
                
                for(int i=0;i<SA_data_row_count;i++)
                {
                               
                    for(int j=0;j<2;j++)        
                    { 
                        // SA_data layout: column 0 flag, 1..n the combination, n+1 case count, n+2
                        // proportion, n+3 flag, n+4..n+9 the six measures in SA_select_names_2
                        // order.
                        SA_data[i][j+SA_single_causes_selection_count+1] = SA_calc_table[i].get(j);
                    }
                    
                    for(int j=0;j<8;j++)        
                    { 
                       // The first two entries go next to the combination; the rest skip column
                       // n+3, so calc index 2 lands at n+4.
                       if(j<=1) SA_data[i][j+SA_single_causes_selection_count+1] = SA_calc_table[i].get(j); 
                       else SA_data[i][j+SA_single_causes_selection_count+2] = SA_calc_table[i].get(j);
                    }
                    
                   
                }  
                
                
                   JPanel SA_panel_5a = new JPanel();
                             
                   JPanel SA_panel_5 = new JPanel();
  
                   JPanel SA_panel_7 = new JPanel();
             
                   JPanel SA_panel_6 = new JPanel();
    
                   JPanel SA_panel_00 = new JPanel();

                   SA_panel_5.setBorder(BorderFactory.createTitledBorder("Filter"));
             
                   SA_panel_6.setBorder(BorderFactory.createTitledBorder("Data"));
              
                   SA_panel_7.setBorder(BorderFactory.createTitledBorder("Analysis"));
                   
                   
                   String SA_select_names_1[] = {"Number", "Percent"};
              
                   String condition_values[] = {"<", "=", ">"};
              
                   SA_select_1 = new JComboBox(SA_select_names_1);
                   
                   SA_condition_1 = new JComboBox(condition_values);
           
                   SA_select_2 = new JComboBox(SA_select_names_2);
           
                   SA_condition_2 = new JComboBox(condition_values);
           
                   JLabel SA_label_select_combinations = new JLabel("1.- Select Combinations(*): ");
          
                   JLabel SA_label_introduce_consequence = new JLabel("2.- Introduce Consequences(**):  ");
                   
                   SA_number_1 = new JTextField("0.1",10);
                   
                   SA_number_2 = new JTextField("0.8",10);
                   
                   SA_button_filter_1 = new JButton("Filter ");
                   
                   SA_button_filter_2 = new JButton("Filter ");
                   
               // With a non-zero row count GridLayout ignores the column argument, so the ten
               // components form 2 rows of 5.
               SA_panel_5a.setLayout(new GridLayout(2,8));
             
               SA_panel_5a.add(SA_label_select_combinations);
               SA_panel_5a.add(SA_select_1);
               SA_panel_5a.add(SA_condition_1);
               SA_panel_5a.add(SA_number_1);
               SA_panel_5a.add(SA_button_filter_1);
               
               SA_panel_5a.add(SA_label_introduce_consequence);
               SA_panel_5a.add(SA_select_2);
               SA_panel_5a.add(SA_condition_2);
               SA_panel_5a.add(SA_number_2);
               SA_panel_5a.add(SA_button_filter_2);
               
                 SA_panel_5.add(SA_panel_5a);
               
                   JLabel SA_label_type_of_solution = new JLabel("  Type of Solution:   ");
               
                   SA_type_of_solution = new JComboBox(SA_type_of_solution_names);
                   
                   SA_button_calculate_final = new JButton("Calculate");
               
               SA_panel_7.add(SA_label_type_of_solution);
               SA_panel_7.add(SA_type_of_solution);
               SA_panel_7.add(SA_button_calculate_final);
               
               SA_panel_00.setLayout(new GridLayout(3,1));
              
               SA_model_data = new MyTableModel11();
               
               JTable SA_table_data = new JTable(SA_model_data);
                   
               // Without auto-resize, the many truth-table columns scroll horizontally instead of
               // being squeezed.
               SA_table_data.setAutoResizeMode(JTable.AUTO_RESIZE_OFF);
               
               SA_panel_6.setLayout(new BorderLayout());
               SA_panel_6.add(new JScrollPane(SA_table_data),"Center");
               
               
               SA_panel_00.add(SA_panel_5);
               SA_panel_00.add(SA_panel_6);
               SA_panel_00.add(SA_panel_7);
               
               SA_tab_control.add("True Table",SA_panel_00);
               
               
               // Index 1 is the tab just added.
               SA_tab_control.setSelectedIndex(1);
          
               // The buttons are new on every calculation, so listeners are attached each time.
               SA_button_filter_1.addActionListener(this);
               SA_button_filter_2.addActionListener(this);
               SA_button_calculate_final.addActionListener(this);
          
}

}
