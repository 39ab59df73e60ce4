import java.awt.Desktop;
import java.awt.event.ActionListener;
import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.io.PrintWriter;
import java.util.Calendar;
import java.util.StringTokenizer;
import java.util.Vector;
import javax.swing.JComboBox;
import javax.swing.JFileChooser;
import javax.swing.JFrame;
import javax.swing.JOptionPane;
import javax.swing.JTable;
import javax.swing.JTextArea;
import javax.swing.JTextField;
import javax.swing.event.ChangeListener;

public class Organizacion extends JFrame implements ActionListener, ChangeListener {

    Object[][] data=new Object[0][];//data table
    Object[][] data_o=new Object[0][];//original data table
    static String name_of_project="Default Project";//name of project
    static String NAME_OF_PROGRAM="Fuzzy Set Analysis";//name of program
    String name_of_file=name_of_project+".txt";

    MyTableModel10 DA_table_model;

    String[] CD_column_names={"Case","Name"};
    MyTableModel CD_table_model;
    int CD_table_column_count=2;
    int CD_table_case_count=0;

    //10 Sufficient Analyzing panel
    int SA_single_causes_selection_count;
    Vector SA_C_case_selected_name;
    float SA_C_FA;
    float SA_C_p;
    JTable SA_table_result;
    Object[][] SA_solution_data;
    int SA_solution_implicants_count;
    Object[][] SA_data;
    int SA_data_row_count;
    JComboBox  SA_select_1,SA_condition_1;
    JComboBox  SA_select_2,SA_condition_2;
    JTextField SA_number_1 , SA_number_2 ;
    MyTableModel11 SA_model_data;

    // Graph panel
    int GR_complex_causes_case_count;
    String[] GR_variable_names;
    JComboBox GR_consequence_selection;
    Boolean[][] GR_complex_causes_selection;
    Float[][] GR_points;
    int GR_selected_case_count;
    Vector GR_selected_case_name;
    JTextField GR_fuzzy_adjustment;

    // Log text panel
    String LO_log_text;
    JTextArea LO_log_text_control;

///////////////////////////////////////////////////////////////////////////////

    private void GR_action_export_data()
    {
        JFileChooser file_chooser=new JFileChooser("abc");
        file_chooser.setSelectedFile(new File(name_of_project+"_graph"+".txt"));
        String tmp="";
        String tmp1="";
        int result=file_chooser.showSaveDialog(this);
        if (result==JFileChooser.APPROVE_OPTION)
        {
            try
            {
            FileWriter file_writer=new FileWriter(file_chooser.getSelectedFile().getAbsolutePath());
            BufferedWriter buffer=new BufferedWriter(file_writer);
            PrintWriter output_stream=new PrintWriter(buffer);

            output_stream.println("Project name: "+name_of_project);
            output_stream.println("Consequence variable: "+GR_variable_names[GR_consequence_selection.getSelectedIndex()]);

            // Variables within one cause are joined with "." and causes are joined with "+". For
            // example, {A,B} and {C} give "A.B+C".
            for (int i=0;i<GR_complex_causes_case_count;i++)
            {
            tmp1="";
            for (int j=0;j<GR_variable_names.length;j++)
             {
              if (GR_complex_causes_selection[i][j]==Boolean.TRUE)
              {
                if (tmp1.length()>0) tmp1=tmp1+"."+GR_variable_names[j];
                else tmp1=tmp1+GR_variable_names[j];
              }
             }
            if (tmp.length()>0) tmp=tmp+"+"+tmp1; else tmp=tmp+tmp1;
            }

            output_stream.println("Cause variable: "+tmp);
            output_stream.println("Fuzzy adjustment: "+GR_fuzzy_adjustment.getText());
            output_stream.println("Points of graph[ case name; cause; consequence; ]");
            for (int i=0;i<GR_selected_case_count;i++)
            output_stream.println(GR_selected_case_name.get(i)+";"+GR_points[0][i]+";"+GR_points[1][i]);

            output_stream.close();
            }
            catch (Exception ex)
            {
            JOptionPane.showMessageDialog(this,"Can't create the file","Error",JOptionPane.ERROR_MESSAGE);
            }
        }
    }

/////////////////////////////////////////////////////////////////////////////////////

    private void SA_action_filter_1()
    {
        // The selected variable is offset by the single-cause count plus 1. For example, with a
        // count of 2 and item 0 selected, column 3 is compared. The result goes into the flag in
        // column 0.
        int ID=SA_select_1.getSelectedIndex()+SA_single_causes_selection_count+1;
        // 0 means less than, 1 means exactly equal, and 2 means greater than. Any other index
        // leaves the flags unchanged.
        int OP=SA_condition_1.getSelectedIndex();
        // Non-numeric text throws NumberFormatException, which is not caught in this method.
        float current_value,reference_value=new Float(SA_number_1.getText());

        for (int i=0;i<SA_data_row_count;i++)
        {
         current_value=new Float(SA_data[i][ID].toString());
         switch(OP)
         {
          case 0: if (current_value<reference_value) SA_data[i][0]=true; else SA_data[i][0]=false; break;
          case 1: if (current_value==reference_value) SA_data[i][0]=true; else SA_data[i][0]=false; break;
          case 2: if (current_value>reference_value) SA_data[i][0]=true; else SA_data[i][0]=false; break;
         }
        }
        SA_model_data.fireTableDataChanged();

    }

    private void SA_action_filter_2()
    {
        // The offset is +4 here, and the flag is stored at count+3. For example, with a count of 2
        // and item 0 selected, column 6 is compared and the flag is written to column 5.
        int ID=SA_select_2.getSelectedIndex()+SA_single_causes_selection_count+4;
        int OP=SA_condition_2.getSelectedIndex();
        float current_value,reference_value=new Float(SA_number_2.getText());

        for (int i=0;i<SA_data_row_count;i++)
        {
         current_value=new Float(SA_data[i][ID].toString());
         switch(OP)
         {
          case 0: if (current_value<reference_value) SA_data[i][SA_single_causes_selection_count+3]=true; else SA_data[i][SA_single_causes_selection_count+3]=false; break;
          case 1: if (current_value==reference_value) SA_data[i][SA_single_causes_selection_count+3]=true; else SA_data[i][SA_single_causes_selection_count+3]=false; break;
          case 2: if (current_value>reference_value) SA_data[i][SA_single_causes_selection_count+3]=true; else SA_data[i][SA_single_causes_selection_count+3]=false; break;
         }
        }
        SA_model_data.fireTableDataChanged();
    }

    private void SA_action_copy_line()
    {
        Calendar date=Calendar.getInstance();
        LO_log_text=LO_log_text+"\n";
        // Calendar.HOUR is the 12-hour clock, and the minutes are not zero-padded.
        LO_log_text=LO_log_text+"Sufficient Analysis"+"( "+date.get(Calendar.HOUR)+":"+date.get(Calendar.MINUTE)+"  "+date.get(Calendar.DAY_OF_MONTH)+"/"+(date.get(Calendar.MONTH)+1)+"/"+date.get(Calendar.YEAR)+"  )"+"\n";
        LO_log_text=LO_log_text+"=================="+"\n";
        LO_log_text=LO_log_text+"Name of Project: "+name_of_project+"\n";
        LO_log_text=LO_log_text+"Name of File: "+this.name_of_file+"\n";
        LO_log_text=LO_log_text+"Cases: ";
        for (int i=0;i<SA_C_case_selected_name.size();i++)
        LO_log_text=LO_log_text+SA_C_case_selected_name.get(i)+";";
        LO_log_text=LO_log_text+"\n";
        LO_log_text=LO_log_text+"Fuzzy Adjustment: "+this.SA_C_FA+"\n";
        LO_log_text=LO_log_text+"Benchmark Proportion: "+this.SA_C_p+"\n";

        // Row 3 of column 0 holds the consequence name for every implicant.
        LO_log_text=LO_log_text+"Consequence: "+this.SA_solution_data[3][0]+"\n";
        LO_log_text=LO_log_text+"Cause; Consistency; Coverage; Cosistency(F.A.); Coverage(F.A.); Percent; Significance; Percent(F.A.); Significance(F.A.);\n";
        for (int i=0;i<SA_solution_implicants_count;i++)
        {
        LO_log_text=LO_log_text+SA_solution_data[0][i]+"; ";
        // Rows 5 through 12 give the eight metrics in the order of the header above. The cause
        // itself comes from row 0.
        for (int j=0;j<=7;j++)
        {
        LO_log_text=LO_log_text+SA_solution_data[j+5][i]+"; ";
        }
        LO_log_text=LO_log_text+"\n";
        }
        LO_log_text=LO_log_text+"==============================================================================================\n";
        LO_log_text_control.setText(LO_log_text);
    }

    private void SA_action_graph_selected_lines()
    {
        // The graph page is refreshed first, then the consequence index from row 4 is applied.
        this.GR_UpdatePage();
        int [] ID_selected_table=SA_table_result.getSelectedRows();
        GR_consequence_selection.setSelectedIndex(new Integer(SA_solution_data[4][0].toString()));

        for (int i=0;i<SA_table_result.getSelectedRowCount();i++)
        {
         // A row-1 value of "0" means that row 2 holds one Vector, which becomes one cause.
         // Otherwise row 2 holds a Vector array, and each element becomes its own cause.
         if (SA_solution_data[1][ID_selected_table[i] ].toString().equals("0"))
         {
          Vector tmp=(Vector)SA_solution_data[2][ID_selected_table[i]];
          this.GR_action_new_cause();
          for (int j=0;j<tmp.size();j++)
          {
           // Each entry is a variable index. It is set in the row at
           // GR_complex_causes_case_count-1.
           GR_complex_causes_selection[GR_complex_causes_case_count-1][new Integer(tmp.get(j).toString()).intValue()]=true;
          }
         }
         else
         {
          Vector[] tmp=(Vector[])SA_solution_data[2][ID_selected_table[i]];
          for (int h=0;h<tmp.length;h++)
          {
          this.GR_action_new_cause();
          for (int j=0;j<tmp[h].size();j++)GR_complex_causes_selection[GR_complex_causes_case_count-1][new Integer(tmp[h].get(j).toString()).intValue()]=true;
          }
         }
        }
    }

/////////////////////////////////////////////////////////////////////////////////////////////////////
    private void GL_action_about_us()
    {
       Object[] options_message={
                                 NAME_OF_PROGRAM+" Version "+"1.0"+" ("+"ORG_V1.0"+")"+" Realised: July 2009",
                                 "                 ",
                                 "Developers:",
                                 "·Alex Example",
                                 "·Sam Sample",
                                 "            "};

        JOptionPane.showOptionDialog(this,
                options_message,"About us...",
                JOptionPane.DEFAULT_OPTION,JOptionPane.INFORMATION_MESSAGE,
                null,null,null);
    }

    private void GL_action_howtouse()
    {
        try
        {
            // The relative path is resolved against the working directory. Only IOException is
            // caught.
            File path=new File("Manual.pdf");
            Desktop.getDesktop().open(path);
        }
        catch(IOException ex)
        {
            ex.printStackTrace();
        }
    }


////////////////////////////////////////////////////////////////////////////////
    private boolean save_proces(String name_of_file)
    {
        try
        {
            FileWriter file_writer=new FileWriter(name_of_file);
            BufferedWriter buffer=new BufferedWriter(file_writer);
            PrintWriter output_stream=new PrintWriter(buffer);

            output_stream.println("ORG_V1.0;");//program version
            output_stream.println(""+name_of_project+";");
            output_stream.println(""+CD_table_column_count+";"+CD_table_case_count+";");
            for (int i=0;i<CD_table_column_count;i++)
            output_stream.print(""+CD_column_names[i]+";");
            output_stream.println();
            for (int i=0;i<CD_table_case_count;i++)
            {
                 // Writes column_count-1 values per row, which is the row width that open_proces
                 // reads back into data_o.
                 for (int j=0;j<CD_table_column_count-1;j++)
                 output_stream.print(""+data_o[i]  [j]+";");
                 output_stream.println();
            }
            for (int i=0;i<CD_table_case_count;i++)
            {
                 for (int j=0;j<CD_table_column_count;j++)
                 if (j!=1) output_stream.print(""+data[i]  [j]+";");
                 output_stream.println();
            }

            output_stream.close();
            return true;

        }
        catch (Exception ex)
        {
         JOptionPane.showMessageDialog(this,"Can't create the file","Error",JOptionPane.ERROR_MESSAGE);
        }
        return false;
    }

    private boolean open_proces(String name_of_file)
    {
        try
        {
            FileReader file_reader=new FileReader(name_of_file);
            BufferedReader buffer=new BufferedReader(file_reader);
            String temp;
            StringTokenizer toke;

            //version of program
            temp=buffer.readLine();
            // The first line must match exactly, including the trailing semicolon. An empty file
            // makes readLine return null, and the resulting exception is reported as "Can't open
            // the file" below.
            if (!temp.equals("ORG_V1.0;"))
            {
                JOptionPane.showMessageDialog(this,"The file is not of program.","Error",JOptionPane.ERROR_MESSAGE);
                return false;
            }

            //name of project
            temp=buffer.readLine();
            toke=new StringTokenizer(temp,";");
            name_of_project=toke.nextToken();

            temp=buffer.readLine();
            toke=new StringTokenizer(temp,";");
            CD_table_column_count=new Integer(toke.nextToken());
            CD_table_case_count=new Integer(toke.nextToken());
            CD_column_names=new String[CD_table_column_count];


            temp=buffer.readLine();
            toke=new StringTokenizer(temp,";");
            for (int i=0;i<CD_table_column_count;i++) CD_column_names[i]= toke.nextToken();

            // data_o holds the name plus the float columns, so it has one column fewer than data.
            // For example, with a column count of 4, data_o has 3 columns (name, f1, f2) and data
            // has 4 (flag, name, f1, f2).
            data_o=new Object [CD_table_case_count][CD_table_column_count-1];
            data=new Object [CD_table_case_count][CD_table_column_count];


            //read data original table
            for (int i=0;i<CD_table_case_count;i++)
            {
                 temp=buffer.readLine();
                 toke=new StringTokenizer(temp,";");
                 for (int j=0;j<CD_table_column_count-1;j++)
                 {
                  String tmp=toke.nextToken();
                  // The name is read only from the original-table block and is copied into column
                  // 1 of data.
                  if (j==0) {data_o[i]  [j]=new String(tmp); data[i][1]=new String(tmp);}
                  else data_o[i]  [j]=new Float(tmp);
                 }
            }
            //--------------------
            for (int i=0;i<CD_table_case_count;i++)
            {
                 temp=buffer.readLine();
                 toke=new StringTokenizer(temp,";");
                 for (int j=0;j<CD_table_column_count-1;j++)
                 {
                 String tmp=toke.nextToken();
                 if (j==0)
                 {
                  // Any token other than "true" gives false. Float tokens shift right by one so
                  // they skip the name column.
                  if(tmp.equals("true")) data[i][0]=new Boolean(true); else data[i][0]=new Boolean(false);
                 }
                 else  data[i][j+1]=new Float(tmp);
                 }
            }

            setTitle(NAME_OF_PROGRAM+" - "+"[ "+name_of_project+" ]");
            // The array references changed, so both models must refresh their structure, not only
            // their data.
            DA_table_model.fireTableStructureChanged();
            CD_table_model.fireTableStructureChanged();
            return true;
        }
        catch (Exception ex)
        {
         JOptionPane.showMessageDialog(this,"Can't open the file","Error",JOptionPane.ERROR_MESSAGE);
        }
        return false;
    }

    // normal distribution value for z_value, looked up in z_value_table
    private Object CalcZNormal(double z_value)
    {
    // The cast truncates toward zero, for example 1.239 gives 123 and -1.239 gives -123. Because
    // of the range checks below, the table is only indexed from 0 to 350.
    int index=(int)(z_value*100);

    if (z_value>3.5)  return 0.0;
    if (z_value<-3.5) return 1.0;
    // Negative inputs use the mirrored positive entry, as 1 minus table[-index].
    if (z_value<0.0)  {return (Object)(1-z_value_table[-index]);}
    return (Object)z_value_table[index];
    }

    private float min(float a,float b)
    {
     // Equal inputs return b.
     if (a<b)  return a;
     return b;
    }
    private float max(float a,float b)
    {
     if (a>b)  return a;
     return b;
    }
}
