package com.Zaltalin.TgApp.Model;

public class ListaConfiguracion {

	private String Titulo, subTitulo;
	
	public ListaConfiguracion(String titulo, String subtitulo) {
		this.Titulo = titulo;		
		this.subTitulo = subtitulo;
	}
	
	public String getTitulo() {
		return this.Titulo;
	}
	
	public String getSubTitulo() {
		return this.subTitulo;
	}
}
