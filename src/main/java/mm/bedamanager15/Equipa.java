/*
 * Models one club in a football management game: its colours, squad, per-position head counts,
 * season table stats, trophy tallies and money figures. Squad changes made through addJogador and
 * removeJogador keep the player count, the four position counters, the wage total and the squad
 * value in step with the jogadores list. Merchandising, TV rights and the solvency index are
 * derived from rank, division, squad skill or value and the attached stadium, so addEstadio must
 * be called before any of them. resetEquipa starts a new season by turning the final place into a
 * new rank, clearing season stats and ledgers, and recomputing revenue. Several sort methods
 * reorder the shared jogadores list in place, so getJogador(index) depends on which sort ran last.
 */
package mm.bedamanager15;

import android.graphics.Color;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;

public class Equipa {

    /**
     * euros_caixa is the cash balance; it changes only through setEurosCaixa and addEurosCaixa.
     */
    private int id, euros_caixa;
    private String nome_equipa, cor_principal, cor_secundaria;
    private int rank_equipa;
    private Estadio estadio;
    /**
     * These counters are kept in step with jogadores by addJogador and removeJogador; the plain
     * setters overwrite them without touching the list.
     */
    private int num_jogadores, N_GK, N_DEF, N_MED, N_ATK;
    private ArrayList<Jogador> jogadores;
    private Treinador manager;
    private int pontos, golos_marcados, golos_sofridos, vitorias, empates, derrotas;
    private int campeonatos_1div, campeonatos_2div, campeonatos_3div, campeonatos_4div, campeonatos_5div, tacas;
    /**
     * merchadising holds the last result of calculate_merchadising and stays 0 until it runs;
     * direitos_tv is rewritten on every CalcularDireitos_tv call. euros_salarios and valor_equipa
     * are running sums over the squad, changed by each player added or removed.
     */
    private int merchadising, euros_salarios, direitos_tv, valor_equipa;   // em euros
    /**
     * Weekly and yearly ledgers filled by outside callers through the setters; resetEquipa zeroes
     * all of them at the start of a season.
     */
    private int merchadising_weak, merchadising_year, direitos_tv_weak, direitos_tv_year, bilheteira_weak, bilheteira_year, transfers_in, transfers_out, salarios_weak, salarios_year;
    /**
     * Final table position, read by resetEquipa to build the next season's rank.
     */
    private int lugar;
    public boolean CPU;
    private boolean taca;
    /**
     * Derived from rank_equipa in both constructors, later overwritten by setDivisao or
     * resetEquipa.
     */
    private int divisao;

    /**
     * Builds a brand-new club: trophies and ledgers start at zero, CPU and taca start true, and
     * the stadium stays null until addEstadio is called.
     */
    public Equipa(int i, String n, String c1, String c2, int r, int caixa, int pts, int gm, int gs, int vit, int emp, int der) {
        this.id = i;
        this.nome_equipa = n;
        this.cor_principal = c1;
        this.cor_secundaria = c2;
        this.rank_equipa = r;
        setEurosCaixa(caixa);
        this.estadio = null;
        this.num_jogadores = 0;
        this.N_GK = 0;
        this.N_DEF = 0;
        this.N_MED = 0;
        this.N_ATK = 0;
        this.jogadores = new ArrayList<>(); // ds 4 para baixo ta a 0 pk nao tenho jogadores logo nao tenho nada, mas vai se atualizando tbm
        setSalarios(0);
        setValor_equipa(0);
        this.pontos = pts;
        this.golos_marcados = gm;
        this.golos_sofridos = gs;
        setVitorias(vit);
        setEmpates(emp);
        setDerrotas(der);
        this.campeonatos_1div = 0;
        this.campeonatos_2div = 0;
        this.campeonatos_3div = 0;
        this.campeonatos_4div = 0;
        this.campeonatos_5div = 0;
        this.tacas = 0;
        this.merchadising_weak = 0;
        this.merchadising_year = 0;
        this.direitos_tv_weak = 0;
        this.direitos_tv_year = 0;
        this.bilheteira_weak = 0;
        this.bilheteira_year = 0;
        this.transfers_in = 0;
        this.transfers_out = 0;
        this.salarios_weak = 0;
        this.salarios_year = 0;
        this.lugar = 0;
        this.CPU = true;
        this.taca = true;

        // Ranks map to divisions in blocks of twelve: up to 12 gives 1, 13 to 24 gives 2, 25 to 36
        // gives 3, 37 to 48 gives 4, and anything higher gives 5. For example, rank 30 gives
        // division 3, and rank 0 or a negative rank gives division 1.
        if (rank_equipa < 13) this.divisao = 1;
        else if (rank_equipa > 12 && rank_equipa < 25) this.divisao = 2;
        else if (rank_equipa > 24 && rank_equipa < 37) this.divisao = 3;
        else if (rank_equipa > 36 && rank_equipa < 49) this.divisao = 4;
        else this.divisao = 5;
    }

    /**
     * Restores a club with all its stats, trophies and ledgers supplied. The squad still starts
     * empty, so the counters, wages and value build up only as players are added through
     * addJogador.
     */
    public Equipa(int i, String n, String c1, String c2, int r, int caixa, int pts, int gm, int gs, int vit, int emp, int der,
                  int camp1, int camp2, int camp3, int camp4, boolean cpu1,
                  int merc_weak, int merc_year, int tv_weak, int tv_year, int bilh_weak, int bilh_year,
                  int transf_in, int transf_out, int sal_weak, int sal_year, boolean tac, int n_tacas, int camp5) {

        this.id = i;
        this.nome_equipa = n;
        this.cor_principal = c1;
        this.cor_secundaria = c2;
        this.rank_equipa = r;

        setEurosCaixa(caixa);
        this.estadio = null;
        this.num_jogadores = 0;
        this.N_GK = 0;
        this.N_DEF = 0;
        this.N_MED = 0;
        this.N_ATK = 0;
        this.jogadores = new ArrayList<>(); // ds 4 para baixo ta a 0 pk nao tenho jogadores logo nao tenho nada, mas vai se atualizando tbm
        setSalarios(0);
        setValor_equipa(0);
        this.pontos = pts;
        this.golos_marcados = gm;
        this.golos_sofridos = gs;
        this.vitorias = vit;
        this.empates = emp;
        this.derrotas = der;
        this.campeonatos_1div = camp1;
        this.campeonatos_2div = camp2;
        this.campeonatos_3div = camp3;
        this.campeonatos_4div = camp4;
        this.campeonatos_5div = camp5;
        this.lugar = 0;
        this.CPU = cpu1;
        this.taca = tac;
        this.tacas = n_tacas;

        this.merchadising_weak = merc_weak;
        this.merchadising_year = merc_year;
        this.direitos_tv_weak = tv_weak;
        this.direitos_tv_year = tv_year;
        this.bilheteira_weak = bilh_weak;
        this.bilheteira_year = bilh_year;
        this.transfers_in = transf_in;
        this.transfers_out = transf_out;
        this.salarios_weak = sal_weak;
        this.salarios_year = sal_year;

        // The division is recomputed from the rank with the same twelve-wide bands; no division
        // argument is taken.
        if (rank_equipa < 13) this.divisao = 1;
        else if (rank_equipa > 12 && rank_equipa < 25) this.divisao = 2;
        else if (rank_equipa > 24 && rank_equipa < 37) this.divisao = 3;
        else if (rank_equipa > 36 && rank_equipa < 49) this.divisao = 4;
        else this.divisao = 5;

    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getNome() {
        return this.nome_equipa;
    }

    public ArrayList<Jogador> getJogadores() {
        return this.jogadores;
    }

    public String getCorPrincipal() {
        return cor_principal;
    }

    public String getNomeCor(Color c) {
        return c.toString();
    }

    public String getCorSecundaria() {
        return cor_secundaria;
    }

    /**
     * The index refers to the current list order, which the sort methods below change.
     */
    public Jogador getJogador(int index) {
        return this.jogadores.get(index);
    }

    /**
     * A linear scan that keeps the last player whose id matches. If none matches, value stays -1
     * and the get call throws IndexOutOfBoundsException.
     */
    public Jogador getJogador_IDJ(int id){
        int value = -1;

        for (int i = 0; i < jogadores.size(); i++){
            if(id == jogadores.get(i).getIdj()) value = i;
        }

        return this.jogadores.get(value);
    }

    public int getRank() {
        return this.rank_equipa;
    }

    public int getLugar() {
        return lugar;
    }

    public void setLugar(int lugar) {
        this.lugar = lugar;
    }

    public boolean isTaca() {
        return taca;
    }

    public void setTaca(boolean taca) {
        this.taca = taca;
    }

    public int getNumJogadores() {
        return this.num_jogadores;
    }

    public int getN_GK() {
        return N_GK;
    }

    /**
     * Overwrites the counter only; the squad list and the other counters are not checked against
     * it.
     */
    public void setN_GK(int n_GK) {
        N_GK = n_GK;
    }

    public int getN_DEF() {
        return N_DEF;
    }

    public void setN_DEF(int n_DEF) {
        N_DEF = n_DEF;
    }

    public int getN_MED() {
        return N_MED;
    }

    public void setN_MED(int n_MED) {
        N_MED = n_MED;
    }

    public int getN_ATK() {
        return N_ATK;
    }

    public void setN_ATK(int n_ATK) {
        N_ATK = n_ATK;
    }

    public Estadio getEstadio() {
        return this.estadio;
    }

    public Treinador getManager() {
        return this.manager;
    }

    public void addManager(Treinador manager) {
        this.manager = manager;
    }

    public int getDivisao() {
        return this.divisao;
    }

    /**
     * Changes the division without touching rank_equipa, which the revenue bands still read.
     */
    public void setDivisao(int i) {
        this.divisao = i;
    }

    /**
     * Returns the value stored by the last calculate_merchadising call, without recomputing it.
     */
    public int getMerchadising() {
        return this.merchadising;
    }

    public int getPontos() {
        return pontos;
    }

    public void addPontos(int p) {
        this.pontos += p;
    }

    public int getVitorias() {
        return vitorias;
    }

    public void setVitorias(int vitorias) {
        this.vitorias = vitorias;
    }

    public void addVitoria() {
        this.vitorias++;
    }

    public int getEmpates() {
        return empates;
    }

    public void setEmpates(int empates) {
        this.empates = empates;
    }

    public void addEmpate() {
        this.empates++;
    }

    public int getDerrotas() {
        return derrotas;
    }

    public void setDerrotas(int derrotas) {
        this.derrotas = derrotas;
    }

    public void addDerrota() {
        this.derrotas++;
    }

    public int getGolos_marcados() {
        return golos_marcados;
    }

    public void addGolos_marcados(int g) {
        this.golos_marcados += g;
    }

    public int getGolos_sofridos() {
        return golos_sofridos;
    }

    public void addGolos_sofridos(int g) {
        this.golos_sofridos += g;
    }

    public int getCampeonatos_1div() {
        return campeonatos_1div;
    }

    public void setCampeonatos_1div(int campeonatos_1div) {
        this.campeonatos_1div = campeonatos_1div;
    }

    public void addCampeonato_1div() {
        this.campeonatos_1div += 1;
    }

    public int getCampeonatos_2div() {
        return campeonatos_2div;
    }

    public void setCampeonatos_2div(int campeonatos_2div) {
        this.campeonatos_2div = campeonatos_2div;
    }

    public void addCampeonato_2div() {
        this.campeonatos_2div += 1;
    }

    public int getCampeonatos_3div() {
        return campeonatos_3div;
    }

    public int getCampeonatos_4div() {
        return campeonatos_4div;
    }

    public int getTacas() {
        return tacas;
    }

    public void setCampeonatos_3div(int campeonatos_3div) {
        this.campeonatos_3div = campeonatos_3div;
    }

    public void setCampeonatos_4div(int campeonatos_4div) {
        this.campeonatos_4div = campeonatos_4div;
    }

    public int getCampeonatos_5div() {
        return campeonatos_5div;
    }

    public void setCampeonatos_5div(int campeonatos_5div) {
        this.campeonatos_5div = campeonatos_5div;
    }

    public void setCampeonatos_tacas(int t) {
        this.tacas = t;
    }

    public void addCampeonato_3div() {
        this.campeonatos_3div += 1;
    }

    public void addCampeonato_4div() {
        this.campeonatos_4div += 1;
    }

    /**
     * Goes through the getter and setter, which has the same effect as adding one directly.
     */
    public void addCampeonato_5div() {
        this.setCampeonatos_5div(this.getCampeonatos_5div() + 1);
    }

    public void add_tacas() {
        this.tacas += 1;
    }


    /**
     * The demand index depends on division and on the rank band within it. Because the index
     * divides the result, lower ranks in a division earn less. The top four skills plus 72 are
     * cubed, scaled by a random factor, divided by 18 times the index, and then five times the
     * average attendance is added. Example: skills 80, 78, 76 and 74 sum to 308, plus 72 gives
     * 380; 380³ is 54,872,000; with factor 1.0 and index 1.5 that is 54,872,000 / 27 ≈ 2,032,296;
     * an attendance of 30,000 adds 150,000, giving 2,182,296.
     */
    public int calculate_merchadising() {
        double soma = 0, indice_procura;

        // Division 1 bands: ranks 1 to 3 get 1.5, ranks 4 to 6 get 1.75, and all other ranks get
        // 1.9. Divisions 2 and 3 use the same three-band shape with their own rank limits.
        if (this.divisao == 1) {
            if (this.rank_equipa < 4) {
                indice_procura = 1.5;
            } else if (this.rank_equipa > 3 && this.rank_equipa < 7) {
                indice_procura = 1.75;
            } else {
                indice_procura = 1.9;
            }
        } else if (this.divisao == 2) {

            if (this.rank_equipa < 16) {
                indice_procura = 2.15;
            } else if (this.rank_equipa > 15 && this.rank_equipa < 19) {
                indice_procura = 2.25;
            } else {
                indice_procura = 2.35;
            }
        } else if (this.divisao == 3) {
            if (this.rank_equipa < 28) {
                indice_procura = 2.5;
            } else if (this.rank_equipa > 27 && this.rank_equipa < 31) {
                indice_procura = 2.8;
            } else {
                indice_procura = 2.9;
            }
        } else {
            // Division 4, division 5 and any other division value all share index 3.
            indice_procura = 3;
        }



        // Needs at least four players, since indexBySkill(4) reads the fourth entry. Each call
        // clones and sorts the squad again.
        for (int i = 1; i <= 4; i++) {
            soma += indexBySkill(i);
        }

        soma += 72;

        // Math.random() is in [0, 1), so the multiplier falls in [0.9, 1.1). It scales the cube
        // once, so the figure varies by up to about ten percent either way between calls.
        soma = (((((Math.random()/5) + 0.9) *soma) * (soma)) * (soma)) / (18 * indice_procura);   //MELHOR FAZER COM (*)³ OU *x³

        // Throws NullPointerException if no stadium has been attached.
        soma += (this.estadio.getMediaAssistencia() * 5);

        // Truncated toward zero and stored, so getMerchadising returns this value until the next
        // call.
        this.merchadising = (int) soma;
        return this.merchadising;

    }

    /**
     * Recomputes on every call, which also resyncs valor_equipa from the squad list.
     */
    public int getDireitos_tv() {
        CalcularDireitos_tv();
        return this.direitos_tv;
    }

    /**
     * The squad value is summed again first, so the running total cannot drift. The result is
     * value × 0.44 / (65 × index), with bands on the same ranks as merchandising but lower
     * indices. Example: a value of 50,000,000 at rank 2 in division 1 uses index 0.75, giving
     * 22,000,000 / 48.75 ≈ 451,282.
     */
    public void CalcularDireitos_tv() {
        double indice_procura;
        CalcularValorEquipa();


        if (this.divisao == 1) {
            if (this.rank_equipa < 4) {
                indice_procura = 0.75;
            } else if (this.rank_equipa > 3 && this.rank_equipa < 7) {
                indice_procura = 0.85;
            } else {
                indice_procura = 1;
            }
        } else if (this.divisao == 2) {
            if (this.rank_equipa < 16) {
                indice_procura = 1.25;
            } else if (this.rank_equipa > 15 && this.rank_equipa < 19) {
                indice_procura = 1.35;
            } else {
                indice_procura = 1.5;
            }
        } else if (this.divisao == 3) {
            if (this.rank_equipa < 28) {
                indice_procura = 1.65;
            } else if (this.rank_equipa > 27 && this.rank_equipa < 31) {
                indice_procura = 1.7;
            } else {
                indice_procura = 1.85;
            }
        } else {
            indice_procura = 2;
        }

        // The smallest index is 0.75, so the divisor is never zero. The cast truncates the
        // fraction.
        this.direitos_tv = (int)(((getValor_equipa() * 0.44) / ((65 * indice_procura))));
    }

    public int getEurosCaixa() {
        return euros_caixa;
    }

    public void setEurosCaixa(int i) {
        euros_caixa = i;
    }

    /**
     * Takes a signed amount, so a negative value is a payment. The sum is plain int arithmetic.
     */
    public void addEurosCaixa(int e) {
        euros_caixa += e;
    }

    /**
     * Must come before calculate_merchadising, calculate_indiceSolvencia or resetEquipa, because
     * all three read the stadium.
     */
    public void addEstadio(Estadio e) {
        this.estadio = e;
    }

    /**
     * Inserts at position i, which must be between 0 and the list size. Any position string other
     * than GK, DEF or MED counts as an attacker. Wages and value are adjusted by this one player
     * instead of being summed again.
     */
    public void addJogador(int i, Jogador j) {
        jogadores.add(i, j);
        this.num_jogadores++;
        if (j.getPosicao().equals("GK")) {
            this.N_GK++;
        } else if (j.getPosicao().equals("DEF")) {
            this.N_DEF++;
        } else if (j.getPosicao().equals("MED")) {
            this.N_MED++;
        } else {
            this.N_ATK++;
        }

        addOneSalario(j.getSalario());
        addOneValor(j.getValor());
    }

    /**
     * Counters and totals are adjusted from j before the list is searched. The caller must pass a
     * player who is in the squad for them to keep matching the list.
     */
    public void removeJogador(Jogador j) {
        this.num_jogadores--;
        if (j.getPosicao().equals("GK")) {
            this.N_GK--;
        } else if (j.getPosicao().equals("DEF")) {
            this.N_DEF--;
        } else if (j.getPosicao().equals("MED")) {
            this.N_MED--;
        } else {
            this.N_ATK--;
        }

        addOneSalario(-j.getSalario());
        addOneValor(-j.getValor());

        // Matches by player id rather than by reference, and removes only the first match.
        for (int i = 0; i < jogadores.size(); i++) {
            if (jogadores.get(i).getIdj() == j.getIdj()) {
                jogadores.remove(i);
                break;
            }
        }
    }

    public int getSalarios() {
        return this.euros_salarios;
    }

    public void setSalarios(int i) {
        this.euros_salarios = i;
    }

    public int getMerchadising_weak() {
        return merchadising_weak;
    }

    public void setMerchadising_weak(int merchadising_weak) {
        this.merchadising_weak = merchadising_weak;
    }

    public int getMerchadising_year() {
        return merchadising_year;
    }

    public void setMerchadising_year(int merchadising_year) {
        this.merchadising_year = merchadising_year;
    }

    public int getDireitos_tv_weak() {
        return direitos_tv_weak;
    }

    public void setDireitos_tv_weak(int direitos_tv) {
        this.direitos_tv_weak = direitos_tv;
    }

    public int getDireitos_tv_year() {
        return direitos_tv_year;
    }

    public void setDireitos_tv_year(int direitos_tv_year) {
        this.direitos_tv_year = direitos_tv_year;
    }

    public int getBilheteira_weak() {
        return bilheteira_weak;
    }

    public void setBilheteira_weak(int bilheteira_weak) {
        this.bilheteira_weak = bilheteira_weak;
    }

    public int getBilheteira_year() {
        return bilheteira_year;
    }

    public void setBilheteira_year(int bilheteira_year) {
        this.bilheteira_year = bilheteira_year;
    }

    public int getTransfers_in() {
        return transfers_in;
    }

    public void setTransfers_in(int transfers_in) {
        this.transfers_in = transfers_in;
    }

    public int getTransfers_out() {
        return transfers_out;
    }

    public void setTransfers_out(int transfers_out) {
        this.transfers_out = transfers_out;
    }

    public int getSalarios_weak() {
        return salarios_weak;
    }

    public void setSalarios_weak(int salarios_weak) {
        this.salarios_weak = salarios_weak;
    }

    public int getSalarios_year() {
        return salarios_year;
    }

    public void setSalarios_year(int salarios_year) {
        this.salarios_year = salarios_year;
    }


    /**
     * Merchandising, ticket income (average attendance × a per-division price) and half the TV
     * rights, minus stadium upkeep and wages, divided by 2E7. Example: 2,182,296 + 30,000 × 40 +
     * 451,282 × 0.5 − 500,000 − 2,000,000 = 1,107,937, which gives about 0.0554. Calling this also
     * draws a new random merchandising figure and stores it.
     */
    public double calculate_indiceSolvencia() {
        // Refreshes direitos_tv, and with it valor_equipa, before the field is read in the formula
        // below.
        CalcularDireitos_tv();
        double bilhete;
        // Ticket prices are 40, 27.5 and 17.5 for divisions 1 to 3; division 4, division 5 and any
        // other value pay 12.5.
        if(divisao == 1)
            bilhete = 40.0;
        else if(divisao == 2)
            bilhete = 27.5;
        else if(divisao == 3)
            bilhete = 17.5;
        else
            bilhete = 12.5;

        double indice = (calculate_merchadising() + estadio.getMediaAssistencia()*bilhete + direitos_tv * 0.5 - estadio.getManutencao() - euros_salarios)/(2E7);

        return indice;
    }

    /**
     * Rebuilds the wage total from scratch and replaces the running sum. It walks the first
     * getNumJogadores entries, so that count must not exceed the list size.
     */
    public void addSalarios() {
        int sal = 0;
        for (int i = 0; i < this.getNumJogadores(); i++) {
            sal += jogadores.get(i).getSalario();
        }
        setSalarios(sal);
    }

    /**
     * Takes a signed change; removeJogador passes the negated salary.
     */
    public void addOneSalario(int i) {
        setSalarios(this.getSalarios() + i);
    }

    public void addOneValor(int i) {
        setValor_equipa(this.getValor_equipa() + i);
    }

    public int getValor_equipa() {
        return valor_equipa;
    }

    /**
     * An empty squad divides 0.0 by 0, which gives NaN rather than throwing an exception.
     */
    public double getMediaOverall() {
        double media = 0.0;
        int n_jogadores = 0;

        for(int i = 0; i < jogadores.size(); i++) {
            n_jogadores += 1;
            media += jogadores.get(i).getOverall();
        }

        return media/n_jogadores;
    }

    /**
     * A full recomputation that overwrites the running total kept by addOneValor.
     */
    public void CalcularValorEquipa() {
        int soma = 0;

        for (int i = 0; i < jogadores.size(); i++) soma += jogadores.get(i).getValor();

        this.valor_equipa = soma;
    }

    public void setValor_equipa(int valor_equipa) {
        this.valor_equipa = valor_equipa;
    }

    /**
     * The rank becomes the final place plus twelve for each division above the first. For example,
     * place 3 in division 2 gives rank 15, and any div above 4 adds 48. Rank and division are set
     * before the revenue calls so that the new bands apply to them.
     */
    public void resetEquipa(int div) {

        if(div == 1) this.rank_equipa = lugar;
        else if(div == 2) this.rank_equipa = lugar + 12;
        else if(div == 3) this.rank_equipa = lugar + 24;
        else if(div == 4) this.rank_equipa = lugar + 36;
        else this.rank_equipa = lugar + 48;
        setDivisao(div);
        this.golos_marcados = 0;
        this.golos_sofridos = 0;
        this.pontos = 0;
        setVitorias(0);
        setEmpates(0);
        setDerrotas(0);
        // The merchandising figure is stored by this call. The call still needs a stadium and at least
        // four players, and it consumes a random draw.
        calculate_merchadising();
        // Also rebuilds valor_equipa from the current squad.
        CalcularDireitos_tv();
        this.merchadising_weak = 0;
        this.merchadising_year = 0;
        this.direitos_tv_weak = 0;
        this.direitos_tv_year = 0;
        this.bilheteira_weak = 0;
        this.bilheteira_year = 0;
        this.transfers_in = 0;
        this.transfers_out = 0;
        // Only the wage ledgers are cleared; the euros_salarios total still reflects the current
        // squad.
        this.salarios_year = 0;
        this.salarios_weak = 0;
        this.taca = true;
    }



    /**
     * Returns the i-th highest skill, counting from 1, so i must be between 1 and the squad size.
     * Sorting a shallow clone leaves the order of jogadores unchanged. Collections.sort is stable,
     * so equal skills keep their list order.
     */
    public int indexBySkill(int i){
        ArrayList<Jogador> a = (ArrayList<Jogador>)jogadores.clone();
        Comparator r = Collections.reverseOrder(new Comparator() {
            @Override
            public int compare(Object o1, Object o2) {
                Jogador c1 = (Jogador) o1;
                Jogador c2 = (Jogador) o2;
                return c1.getSkill() - c2.getSkill();
            }
        });

        Collections.sort(a, r);

        return a.get(i - 1).getSkill();
    }


    /**
     * Sorts the squad itself in descending order, comparing only the integer part of each value.
     * Players such as 75.2 and 75.9 compare equal and keep their previous relative order.
     */
    public void sortOverall_real() {
        Comparator r = Collections.reverseOrder(new Comparator() {
            @Override
            public int compare(Object o1, Object o2) {
                Jogador c1 = (Jogador) o1;
                Jogador c2 = (Jogador) o2;
                return (int)c1.getOverall_real() - (int)(c2.getOverall_real());
            }
        });
        Collections.sort(jogadores, r);
    }

    /**
     * Reorders the shared squad list as a side effect and returns the first element. An empty
     * squad throws IndexOutOfBoundsException.
     */
    public Jogador getBestPlayerNyOverall() {
        Comparator r = Collections.reverseOrder(new Comparator() {
            @Override
            public int compare(Object o1, Object o2) {
                Jogador c1 = (Jogador) o1;
                Jogador c2 = (Jogador) o2;
                return (int)c1.getOverall() - (int)(c2.getOverall());
            }
        });
        Collections.sort(jogadores, r);
        return jogadores.get(0);
    }

    /**
     * Returns the squad list object itself, now in descending order of value, not a copy.
     */
    public ArrayList<Jogador> sortValor_jogador(){

        Comparator r = Collections.reverseOrder(new Comparator() {
            @Override
            public int compare(Object o1, Object o2) {
                Jogador c1 = (Jogador) o1;
                Jogador c2 = (Jogador) o2;
                return c1.getValor() - c2.getValor();
            }
        });

        Collections.sort(jogadores, r);

        return jogadores;
    }

    public ArrayList<Jogador> getSortGolos_myTeam(){

        ArrayList<Jogador> fp = new ArrayList<>();
        // The fresh list is replaced by the squad reference, so the sort below reorders jogadores
        // itself, and callers receive that same list.
        fp = this.jogadores;
        Comparator r = Collections.reverseOrder(new Comparator() {
            @Override
            public int compare(Object o1, Object o2) {
                Jogador c1 = (Jogador) o1;
                Jogador c2 = (Jogador) o2;
                return c1.getGolos_epoca() - c2.getGolos_epoca();
            }
        });
        Collections.sort(fp, r);

        return fp;
    }



    /**
     * Builds a new list of every player except goalkeepers and sorts it by position number,
     * highest first. The squad order is untouched, but the Jogador objects in the new list are the
     * same objects held in the squad.
     */
    public ArrayList<Jogador> getSortPos_fieldplayers(){

        ArrayList<Jogador> fp = new ArrayList<>();
        for(int j = 0; j < jogadores.size(); j++){
            if(!jogadores.get(j).getPosicao().equals("GK")){
                fp.add(jogadores.get(j));
            }
        }
        Comparator r = Collections.reverseOrder(new Comparator() {
            @Override
            public int compare(Object o1, Object o2) {
                Jogador c1 = (Jogador) o1;
                Jogador c2 = (Jogador) o2;
                return c1.getNumPosicao() - c2.getNumPosicao();
            }
        });
        Collections.sort(fp, r);

        return fp;
    }

    /**
     * Goalkeepers in the current squad order, with no sorting applied.
     */
    public ArrayList<Jogador> getGk(){

        ArrayList<Jogador> gk = new ArrayList<>();
        for(int j = 0; j < jogadores.size(); j++){
            if(jogadores.get(j).getPosicao().equals("GK")){
                gk.add(jogadores.get(j));
            }

        }

        return gk;
    }

    /**
     * The first pass orders the squad by position number, highest first. The second pass compares
     * salaries only between players with the same position number and reports every other pair as
     * equal. Both passes sort jogadores in place, and the method returns that same list.
     */
    public ArrayList<Jogador> getplayersSort(){

        Comparator r = Collections.reverseOrder(new Comparator() {
            @Override
            public int compare(Object o1, Object o2) {
                Jogador c1 = (Jogador) o1;
                Jogador c2 = (Jogador) o2;
                return c1.getNumPosicao() - c2.getNumPosicao();
            }
        });
        Comparator r2 = Collections.reverseOrder(new Comparator() {
            @Override
            public int compare(Object o1, Object o2) {
                Jogador c1 = (Jogador) o1;
                Jogador c2 = (Jogador) o2;
                return c1.getNumPosicao() == c2.getNumPosicao() ? c1.getSalario() - c2.getSalario() : 0;
            }
        });

        Collections.sort(jogadores, r);
        Collections.sort(jogadores, r2);


        return jogadores;
    }
}
