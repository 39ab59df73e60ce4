/*
 * Minimizes a boolean truth table with the Quine–McCluskey method. The caller hands over the table
 * with InputInformation, calls Solve, and then reads the counts. FirstStep turns the selected rows
 * into bit strings at level 0. SecondStep merges terms level by level, marking terms that cannot
 * be merged as prime with a trailing "*". ThirdStep then searches for the smallest sets of primes
 * that cover every required row and stores each such set as one solution.
 */
package ZaldeTra;

import java.util.StringTokenizer;
import java.util.Vector;

public class ZaldeTra_2
{
  
  /**
   * Rows of the input table: the first number_of_variables columns are the inputs, followed by two
   * flag columns.
   */
  boolean[][] data;
  int number_of_variables;
    
  int number_of_minterms;
  
  /**
   * Each level k holds two parallel vectors: [0] holds the comma-joined row indices a term covers,
   * and [1] holds its pattern of '0', '1' and '-', with a trailing "*" once the term is prime.
   */
  Vector[][] implicants;
  int implicants_count;
  
  /**
   * One Vector of pattern strings per optimal cover, filled by ThirdStep.
   */
  Vector[] solution;
  int solution_count;
  int solution_implicants_count;
 
  
  /**
   * The table needs at least one row, because its width is read from table[0].
   */
  public void InputInformation(boolean[][] table)
  { 
    // the last two columns of each row are not variables
    number_of_variables = table[0].length -2;  
    
    number_of_minterms = table.length;
    
    data = table;
  }
  
  
  /**
   * Each step reads the state the previous one left, so the order is fixed, and InputInformation
   * must run first.
   */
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
  
  /**
   * Counts primes over all optimal covers, not per cover; it is valid only after Solve.
   */
  public int getImplicantsCount()
  {
    return solution_implicants_count;
  }
  
  private void FirstStep()
  {
    int MAX_IMP_COUNT = 100;
    implicants = new Vector[MAX_IMP_COUNT][2];    
    implicants_count =  0; 
    
    for(int i=0;i<MAX_IMP_COUNT;i++)
    {
      implicants[i][0] = new Vector(1);
      implicants[i][1] = new Vector(1);
    }
    
    for(int i=0;i<number_of_minterms;i++)
    {
      // A row enters when its first flag column is true or its second is false; ThirdStep later
      // requires cover only for rows whose second flag is true.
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
        // implicants_count is still 0 here, so every selected row lands in level 0.
        implicants[implicants_count][0].addElement(i);
        implicants[implicants_count][1].addElement(binary);
      }    
    }
  }
  
  private void SecondStep()
  {
        
    int terms_count;
    int result = 0;               
    
    // Each pass merges one level into the next and then advances. A freshly built level has no "*"
    // terms, so the loop stops only at an empty level, which ThirdStep's i<implicants_count then
    // skips.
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
                    
          // Only terms whose counts of '1' differ by exactly one can differ in a single position.
          if(implicant_i_terms_ones == implicant_j_terms_ones-1 || implicant_i_terms_ones == implicant_j_terms_ones+1)   
          {             
                        
            result = diference(implicants[implicants_count][1].get(i).toString(),implicants[implicants_count][1].get(j).toString());               
            
            // Negative results mean unequal lengths or not exactly one differing position.
            if(result>=0)
            {                      
                            
              is_combinated = true;
              // Each pair is met as (i,j) and again as (j,i), so duplicates are dropped by pattern
              // and the first row list found is kept.
              if(!isEqual(setChar(implicants[implicants_count][1].get(i).toString(),result,'-')))
              {
                implicants[implicants_count+1][1].addElement(setChar(implicants[implicants_count][1].get(i).toString(),result,'-'));
                // For example, row 3 "011" and row 7 "111" give "-11" covering "3,7".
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
            
            // Only rows whose second flag is true must be covered; each is listed once.
            if(!solution_minterms.contains(number_I) && data[number_I.intValue()][number_of_variables+1] == Boolean.TRUE)             
              solution_minterms.addElement(number_I);            
          }
          
          prime_implicants[2].addElement(ID);          
        }
      }      
    }
       
    int prime_implicants_count = prime_implicants[0].size();
    
    // For each prime, the positions in solution_minterms of the required rows it covers.
    int[][] required_positions = new int[prime_implicants_count][];
    for(int j=0;j<prime_implicants_count;j++)
    {
      Vector FI = (Vector) prime_implicants[2].get(j);
      Vector positions = new Vector(1);
      for(int h=0;h<FI.size();h++)
      {
        // A result of -1 means the row is not required, so it adds no position.
        int index = solution_minterms.lastIndexOf(FI.get(h));
        if(index != -1)
          positions.addElement(index);
      }
      required_positions[j] = new int[positions.size()];
      for(int h=0;h<positions.size();h++)
        required_positions[j][h] = (Integer)positions.get(h);
    }
    
    // Subsets of prime implicants are tried by size, smallest first, and the search stops at the
    // first size with a subset that covers all minterms, so no table of all 2^n subsets is built.
    Vector optimal_subsets = new Vector(1);
    int optim_solution_implicants_count = -1;
    while(optimal_subsets.isEmpty() && optim_solution_implicants_count<prime_implicants_count)
    {
      optim_solution_implicants_count++;
      
      // A subset holds positions counted from the last prime, in rising order, so the subsets of
      // one size come in the order of their bits with prime 0 as the most significant. For
      // example, with 3 primes and size 1 they select prime 2, then prime 1, then prime 0.
      int[] subset = new int[optim_solution_implicants_count];
      for(int k=0;k<subset.length;k++)
        subset[k] = k;
      
      boolean more = true;
      while(more)
      {
        boolean[] covered = new boolean[solution_minterms.size()];
        int covered_count = 0;
        for(int k=0;k<subset.length;k++)
        {
          int[] FI = required_positions[prime_implicants_count-1-subset[k]];
          for(int h=0;h<FI.length;h++)
            if(!covered[FI[h]])
            {
              covered[FI[h]] = true;
              covered_count++;
            }
        }
        // If no row is required, the empty subset covers, and the optimum is 0.
        if(covered_count==covered.length)
          optimal_subsets.addElement(subset.clone());
        
        // the next subset of this size: the first position that can rise rises, those below it restart
        int t = 0;
        // With 3 primes and size 2, {0,1} becomes {0,2}, then {1,2}. For {1,2}, t reaches 1 and
        // 2+1 is not below 3, so the enumeration ends.
        while(t<subset.length-1 && subset[t]+1==subset[t+1])
          t++;
        // The full set of primes covers every required row, so the outer loop always finds a cover
        // at some size.
        more = t<subset.length && subset[t]+1<prime_implicants_count;
        if(more)
        {
          subset[t]++;
          for(int k=0;k<t;k++)
            subset[k] = k;
        }
      }
    }
    
    solution_count = optimal_subsets.size();
    // This is the total over all optimal solutions: solution_count times the optimum.
    solution_implicants_count = solution_count*optim_solution_implicants_count;
    
    solution = new Vector[solution_count];    
    
    for(int sol_id=0;sol_id<solution_count;sol_id++)
    {
      int[] subset = (int[]) optimal_subsets.get(sol_id);
      solution[sol_id] = new Vector(1);
      
      // Walking k downwards turns subset positions back into rising prime indices, so each cover
      // lists primes in the order they were collected.
      for(int k=subset.length-1;k>=0;k--)
      {
        // drop the trailing "*" marker
        String prime = prime_implicants[1].get(prime_implicants_count-1-subset[k]).toString();
        String prime_fixed = prime.substring(0,prime.length()-1);
        solution[sol_id].addElement(prime_fixed);
      }
    }
  }
  
  /**
   * Returns -1 for unequal lengths, the index when exactly one character differs, and -2
   * otherwise. For example, "010" and "011" give 2.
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
   * Returns false once every term at the current level is marked prime; an empty level gives 0==0
   * and stops too.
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
   * Builds a copy with one position replaced; for example, ("011",0,'-') gives "-11".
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
  
  /**
   * Searches only the next level, which is the one being built.
   */
  private boolean isEqual(String text)
  {    
    int count = implicants[implicants_count+1][1].size();    
    
    for(int i=0;i<count;i++)    
      if(implicants[implicants_count+1][1].get(i).toString().equals(text)) return true;
    
    return false;
  }
  
  
  /**
   * Only '1' counts, so '-' and '*' add nothing.
   */
  private int get_number_of_ones(String text)
  {
    
    int count=0;
    
    for(int i=0;i<text.length();i++)
      if(text.charAt(i)=='1') count++;
    
    return count;    
  }
  
}
