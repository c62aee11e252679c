/*
 * Holds one scoreboard entry as the strings the server gives, with no parsing or checks. Only
 * serie, cliente, rounds, repeticoes, tempo, data and treino have getters. The scoreboard adapter
 * reads all of these except data.
 */
package com.Zaltalin.TgApp.Evo.AppNativa.PuntuacionWod;

/**
 * One row of a WOD's scoreboard ("Placar"): who did it and their rounds, repetitions and time.
 */
public class Model_ArrayPlacar_PuntuacionWod {
    private String imagem, idSerie, serie, cliente, rounds, repeticoes, idTreino, tempo, data, idCliente, treino;

    /**
     * All eleven parameters are Strings, so a call that swaps two arguments still compiles. Keep
     * the order imagem, idSerie, serie, cliente, rounds, repeticoes, idTreino, tempo, data,
     * idCliente, treino.
     */
    public Model_ArrayPlacar_PuntuacionWod(String imagem, String idSerie, String serie, String cliente, String rounds,
                                           String repeticoes, String idTreino, String tempo, String data, String idCliente,
                                           String treino) {
        this.imagem = imagem;
        this.idSerie = idSerie;
        this.serie = serie;
        this.cliente = cliente;
        this.rounds = rounds;
        this.repeticoes = repeticoes;
        this.idTreino = idTreino;
        this.tempo = tempo;
        this.data = data;
        this.idCliente = idCliente;
        this.treino = treino;
    }

    public String getSerie() {
        return serie;
    }

    public String getCliente() {
        return cliente;
    }

    public String getRounds() {
        return rounds;
    }

    public String getRepeticoes() {
        return repeticoes;
    }

    public String getTempo() {
        return tempo;
    }

    public String getData() {
        return data;
    }

    public String getTreino() {
        return treino;
    }
}
