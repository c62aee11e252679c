/*
 * Feeds an ExpandableListView from two parallel lists: index i of listHeaderItem is the group row
 * and index i of listChildItem is its only child. Both lists hold Model_ArrayPlacar_PuntuacionWod
 * objects, cast on each bind, so anything else put in them fails with a ClassCastException when
 * drawn. The lists are held, not copied, so they must keep the same length and order. A shorter
 * child list throws IndexOutOfBoundsException when a group is expanded.
 */
package com.Zaltalin.TgApp.Evo.AppNativa.Adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.TextView;

import com.Zaltalin.TgApp.Evo.AppNativa.PuntuacionWod.Model_ArrayPlacar_PuntuacionWod;
import com.Zaltalin.TgApp.Funciones.Funciones;
import com.Zaltalin.TgApp.R;

import java.util.ArrayList;

/**
 * A WOD's scoreboard: a group row a member with their result; it opens to the training and
 * series of that result. Groups and children are the same rows, one child a group.
 */
public class Adapter_AppNativa_ListadoUsuarios_PuntuacionWod extends BaseExpandableListAdapter {
    private Context context;
    /**
     * Raw lists; their element type is checked only by the casts in the view methods.
     */
    private ArrayList listHeaderItem, listChildItem;
    private LayoutInflater inflater;

    public Adapter_AppNativa_ListadoUsuarios_PuntuacionWod(Context context, ArrayList listHeaderItem, ArrayList listChildItem) {
        this.context = context;
        this.listHeaderItem = listHeaderItem;
        this.listChildItem = listChildItem;
        this.inflater = LayoutInflater.from(context);
    }

    @Override
    public int getGroupCount() {
        return listHeaderItem.size();
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        // Every group has exactly one child, the detail line.
        return 1;
    }

    @Override
    public Object getGroup(int groupPosition) {
        return listHeaderItem.get(groupPosition);
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        // childPosition is ignored; the child comes from the parallel list at the group's index.
        return listChildItem.get(groupPosition);
    }

    @Override
    public long getGroupId(int groupPosition) {
        return groupPosition;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        // Always 0, since each group has one child; ids are declared unstable anyway.
        return childPosition;
    }

    @Override
    public boolean hasStableIds() {
        return false;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        View vi = convertView != null ? convertView : inflater.inflate(R.layout.row_group_usuario_puntuacion_wod, parent, false);
        Model_ArrayPlacar_PuntuacionWod row = (Model_ArrayPlacar_PuntuacionWod) getGroup(groupPosition);
        TextView txt_cliente = (TextView) vi.findViewById(R.id.txt_cliente);
        TextView txt_resultado = (TextView) vi.findViewById(R.id.txt_resultado);
        Funciones.setFont(context, txt_cliente);
        Funciones.setFont(context, txt_resultado);
        txt_cliente.setText(row.getCliente());
        // The string resource takes rounds, repetitions and time, in that order, as its three
        // format arguments.
        txt_resultado.setText(context.getString(R.string.txt_resultado_wod, row.getRounds(), row.getRepeticoes(), row.getTempo()));
        return vi;
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        View vi = convertView != null ? convertView : inflater.inflate(R.layout.row_child_usuario_puntuacion_wod, parent, false);
        Model_ArrayPlacar_PuntuacionWod row = (Model_ArrayPlacar_PuntuacionWod) getChild(groupPosition, childPosition);
        TextView txt_detalle = (TextView) vi.findViewById(R.id.txt_detalle);
        Funciones.setFont(context, txt_detalle);
        // Shows training and series separated by a middle dot.
        txt_detalle.setText(row.getTreino() + " · " + row.getSerie());
        return vi;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        // Detail rows are display only and do not react to taps.
        return false;
    }
}
