package ZaldeTra;

import java.util.StringTokenizer;
import java.util.Vector;

public class ZaldeTra_2
{
  
  boolean[][] data;
  int number_of_variables;
    
  int number_of_minterms;
  
  Vector[][] implicants;
  int implicants_count;
  
  Vector[] solution;
  int solution_count;
  int solution_implicants_count;
 
  
  public void InputInformation(boolean[][] table)
  { 
    // the last two columns of each row are not variables
    number_of_variables = table[0].length -2;  
    
    number_of_minterms = table.length;
    
    // Stores the caller's array itself, not a copy. The table must have at least one row.
    data = table;
  }
  
  
  public Vector[] Solve()
  {
    FirstStep();
    SecondStep(); 
    ThirdStep();   
    return solution;  
  }
  
  public int getSolutionCount()
  {
    return solution_count;
  }
  
  public int getImplicantsCount()
  {
    return solution_implicants_count;
  }
  
  private void FirstStep()
  {
    int MAX_IMP_COUNT = 100;
    // Level implicants_count+1 must exist while a level is combined, so the number of variables
    // must stay well below 100.
    implicants = new Vector[MAX_IMP_COUNT][2];    
    implicants_count =  0; 
    
    for(int i=0;i<MAX_IMP_COUNT;i++)
    {
      implicants[i][0] = new Vector(1);
      implicants[i][1] = new Vector(1);
    }
    
    for(int i=0;i<number_of_minterms;i++)
    {
      // A row enters the grouping when its column number_of_variables is true or its column
      // number_of_variables+1 is false. Each term keeps its row index, not a minterm number.
      if(data[i][number_of_variables]==Boolean.TRUE || data[i][number_of_variables+1]==Boolean.FALSE)
      {
        String binary = "";
        for(int j=0;j<number_of_variables;j++)
        {
          if(data[i][j]==Boolean.TRUE)
            binary += "1";       
          else
            binary += "0";
        }
        implicants[implicants_count][0].addElement(i);
        implicants[implicants_count][1].addElement(binary);
      }    
    }
  }
  
  private void SecondStep()
  {
        
    int terms_count;
    int result = 0;               
    
    while(check()) 
    {
      terms_count = implicants[implicants_count][1].size();
      
      
      for(int i=0;i<terms_count;i++)
      {
        
        int implicant_i_terms_ones = get_number_of_ones(implicants[implicants_count][1].get(i).toString());
        boolean is_combinated = false;
            
        for(int j=0;j<terms_count;j++)
        {
          int implicant_j_terms_ones = get_number_of_ones(implicants[implicants_count][1].get(j).toString());
                    
          // Two terms can merge only if their counts of '1' differ by one. A '-' facing a '0' or
          // '1' counts as a difference, so dashes must line up.
          if(implicant_i_terms_ones == implicant_j_terms_ones-1 || implicant_i_terms_ones == implicant_j_terms_ones+1)   
          {             
                        
            result = diference(implicants[implicants_count][1].get(i).toString(),implicants[implicants_count][1].get(j).toString());               
            
            if(result>=0)
            {                      
                            
              is_combinated = true;
              // Each pair is seen as both (i,j) and (j,i). Only the first copy is kept, with its
              // row list in that order.
              if(!isEqual(setChar(implicants[implicants_count][1].get(i).toString(),result,'-')))
              {
                // For example, "010" (row 2) and "011" (row 3) give "01-" with rows "2,3".
                implicants[implicants_count+1][1].addElement(setChar(implicants[implicants_count][1].get(i).toString(),result,'-'));
                implicants[implicants_count+1][0].addElement(implicants[implicants_count][0].get(i).toString()+","+implicants[implicants_count][0].get(j).toString());                
              }
            }            
          }
        }
        
        // a term that could not be combined is marked as prime implicant
        if(!is_combinated && !implicants[implicants_count][1].get(i).toString().endsWith("*")) 
          implicants[implicants_count][1].set(i, implicants[implicants_count][1].get(i).toString()+"*");  
                   
      }
      
      implicants_count+=1;
    }   
    
  }
  
  private void ThirdStep()
  {
        
    Vector[] prime_implicants = new Vector[3];
    Vector solution_minterms = new Vector(1);
    
    prime_implicants[0] = new Vector(1);
    prime_implicants[1] = new Vector(1);
    prime_implicants[2] = new Vector(1);
       
    for(int i=0;i<implicants_count;i++)
    {
      for(int j=0;j<implicants[i][0].size();j++)
      {
        if(implicants[i][1].get(j).toString().endsWith("*"))
        {
          prime_implicants[0].addElement(implicants[i][0].get(j));
          prime_implicants[1].addElement(implicants[i][1].get(j));
          
          Vector ID = new Vector(0);
          
          
          StringTokenizer toke = new StringTokenizer(implicants[i][0].get(j).toString(),",");          
          
          while(toke.hasMoreTokens()) 
          {
            Integer number_I = new Integer(toke.nextToken());                        
            ID.addElement(number_I);
            
            // Only rows whose column number_of_variables+1 is true must be covered. Other grouped
            // rows only help form larger terms.
            if(!solution_minterms.contains(number_I) && data[number_I.intValue()][number_of_variables+1] == Boolean.TRUE)             
              solution_minterms.addElement(number_I);            
          }
          
          prime_implicants[2].addElement(ID);          
        }
      }      
    }
       
    int prime_implicants_count = prime_implicants[0].size();
    // The subset table has 2^n rows, so it grows quickly with the number of primes.
    int combination_count = (int) Math.pow(2,prime_implicants_count);
    
    // every row is one subset of prime implicants; the last column tells whether it covers all minterms
    boolean[][] equivalent_solution = new boolean[combination_count][prime_implicants_count+1];
        
    // Row i holds the bits of i, with column 0 as the most significant. For example, with 3
    // primes, i=5 is 101 and selects primes 0 and 2.
    for(int j=0;j<=prime_implicants_count-1;j++)
      for(int i=0;i<combination_count;i++)
        if(i%(2*(int)Math.pow(2,j))<(int)Math.pow(2,j))
          equivalent_solution[i][prime_implicants_count-j-1] = false;
        else
          equivalent_solution[i][prime_implicants_count-j-1] = true;
        
    Vector test = new Vector(solution_minterms.size());
    
    for(int i=0;i<combination_count;i++)
    {
      test = new Vector(solution_minterms.size());
      for(int k=0;k<solution_minterms.size();k++)
        test.addElement(0);
            
      if(i==9)
        i=9;
      for(int j=0;j<prime_implicants_count;j++)
      {
        if(equivalent_solution[i][j])
        {
          Vector FI = (Vector) prime_implicants[2].get(j);
          for(int h=0;h<FI.size();h++)
          {
            Integer valor = (Integer)FI.get(h);
            // A row index not found among the required rows gives -1 and is ignored.
            int index = solution_minterms.lastIndexOf(valor);
           
            if(index != -1)
              test.set(index,1);
          }
        }
      }
      // If no row is required, every subset covers, including the empty one, and the optimum is 0.
      if(!test.contains(0))
        equivalent_solution[i][prime_implicants_count] = true;
      else
        equivalent_solution[i][prime_implicants_count] = false;
    }
        
    
    // Starts at 100 as an upper bound on the number of primes in the smallest covering subset.
    int optim_solution_implicants_count = 100;
    for(int i=0;i<combination_count;i++)
    {
        int min=0;
        if(equivalent_solution[i][prime_implicants_count])
        {
          for(int j=0;j<prime_implicants_count;j++)
            if(equivalent_solution[i][j])
              min++;        
          if(min<optim_solution_implicants_count)
            optim_solution_implicants_count = min;
        }
    }
    
    
    solution_count=0;
    solution_implicants_count = 0;
    
    // The first pass counts the optimal subsets so the array can be sized before the second pass
    // fills it.
    for(int i=0;i<combination_count;i++)
    {
        int min=0;
        if(equivalent_solution[i][prime_implicants_count])        
        {
          for(int j=0;j<prime_implicants_count;j++)
            if(equivalent_solution[i][j])
              min++;          
          if(min==optim_solution_implicants_count)
            solution_count++;               
        }
    }
        

    solution = new Vector[solution_count];    
    
    
    int sol_id=0;
    for(int i=0;i<combination_count;i++)
    {
        int min=0;
        if(equivalent_solution[i][prime_implicants_count])        
        {
          for(int j=0;j<prime_implicants_count;j++)
            if(equivalent_solution[i][j])
              min++;          
          if(min==optim_solution_implicants_count)             
          {
            // This becomes the total over all optimal solutions: solution_count times the optimum.
            solution_implicants_count+=min;
            
            solution[sol_id] = new Vector(1);
            
            for(int j=0;j<prime_implicants_count;j++)
            {
              if(equivalent_solution[i][j])              
              {
                // drop the trailing "*" marker
                String prime = prime_implicants[1].get(j).toString();
                String prime_fixed = prime.substring(0,prime.length()-1);
                solution[sol_id].addElement(prime_fixed);
              }
            }
            
            sol_id++;
          }
    
        }
    }
  }
  
  /**
   * Returns the index of the one differing position. Returns -1 when lengths differ and -2 for
   * zero or several differences.
   */
  private int diference(String first,String second)
  {
    int length_a = first.length();
    int length_b = second.length();
    int index_of_byte = -2;
    int count_of_diference = 0;
    
    if(length_a != length_b)
      return -1;
    
    
    for(int i=0;i<length_a;i++)  
    {        
      if(first.charAt(i)!=second.charAt(i))   
      {
        count_of_diference++;
        index_of_byte = i;   
      }      
    }    
    
    if(count_of_diference==1)
      return index_of_byte;
    else 
      return -2;    
  }

  /**
   * Returns false only for an empty level. New-level terms carry no "*" yet, so the loop ends on
   * an empty level, which ThirdStep's i<implicants_count then skips.
   */
  private boolean check()
  {
    int count = implicants[implicants_count][1].size();
    int count_asterix = 0;    
    
    for(int i=0;i<count;i++)
    {
      if(implicants[implicants_count][1].get(i).toString().endsWith("*"))
        count_asterix++;
    }
    
    if(count_asterix==count)
      return false;
    else 
      return true;
  }
  
  /**
   * Returns text with the character at position replaced, for example ("011",2,'-') gives "01-".
   */
  private String setChar(String text, int position, char _char)
  {    
    String new_text = new String();
    
    for(int i=0;i<text.length();i++)
      if(i!=position)
        new_text+=text.charAt(i);
      else
        new_text+=_char;
    
    return new_text;
  }
  
  private boolean isEqual(String text)
  {    
    int count = implicants[implicants_count+1][1].size();    
    
    for(int i=0;i<count;i++)    
      if(implicants[implicants_count+1][1].get(i).toString().equals(text)) return true;
    
    return false;
  }
  
  
  /**
   * Counts only '1', so '-' and the "*" marker do not change the result.
   */
  private int get_number_of_ones(String text)
  {
    
    int count=0;
    
    for(int i=0;i<text.length();i++)
      if(text.charAt(i)=='1') count++;
    
    return count;    
  }
  
}
